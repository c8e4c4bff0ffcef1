package app.order2

/**
 * Marks the order states whose changes the progress screen follows.
 */
interface OrderStateListener

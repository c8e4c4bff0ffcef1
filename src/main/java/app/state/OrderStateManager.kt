package app.state

/**
 * The order-level manager under the name OrderStateController and the app.order.state2 states use.
 */
typealias OrderStateManager = app.order.state.OrderStateContext

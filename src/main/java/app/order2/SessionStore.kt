package app.order2

import app.order.OrderStore
import core.OrderManager

/**
 * The store that holds the sessions of the running orders.
 */
fun sessionStore(): OrderStore = OrderManager.getInstance().appManager.orderState

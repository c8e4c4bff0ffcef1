package app.order.state

import app.order2.OrderManager
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import orderstates.OrderStateBase

/**
 * The order-level manager the OrderStateController and the states of one order report to.
 * app.state.OrderStateManager is the same type.
 */
interface OrderStateContext : OrderManager<OrderStateBase> {
    fun onOrderInfo(info: ParamRespOrderInfo)
    fun onOrderFinished(info: ParamRespOrderInfo)
    fun onOrderCancelled(info: ParamRespOrderInfo)
    fun closeOrder()
    fun updateOrder(info: ParamRespOrderInfo)
    fun onStateChanged(refId: String)
    fun updateRefId(refId: String)
}

/*
 * Base for order substates: building any of them first passes the order's refId to the state
 * manager, before any subclass init runs.
 */
package app.order.state2

import app.order2.BaseOrderState
import app.state.OrderStateManager
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

abstract class OrderSubstate protected constructor(stateManager: OrderStateManager, orderData: ParamRespOrderInfo) :
    BaseOrderState(stateManager, orderData) {
    init {
        val refId = orderData.refId
        stateManager.updateRefId(refId)
    }
}

/*
 * Reports a successful order creation to analytics with the trip cost, or 0 when trip info or cost
 * is absent, plus the estimate's option id and name.
 */
package app.order.state2

import app.state.OrderStateManager
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

open class CostState(stateManager: OrderStateManager, orderData: ParamRespOrderInfo) : OrderSubstate(stateManager, orderData) {
    init {
        val tracker = manager.analytics
        val cost: Long = orderData.tripInfo?.cost?.toLong() ?: 0L
        tracker.orderCreateSuccess(cost,
                orderData.estimCostInfo.optionid, orderData.estimCostInfo.optionname)
    }
}

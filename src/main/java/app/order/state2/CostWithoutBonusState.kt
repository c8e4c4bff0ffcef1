/*
 * Adds a card-payment success event with the cost without bonus, or 0 if absent. It fires after
 * CostState's creation event.
 */
package app.order.state2

import app.state.OrderStateManager
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

internal class CostWithoutBonusState(stateManager: OrderStateManager, orderData: ParamRespOrderInfo) :
    CostState(stateManager, orderData) {
    init {
        val tracker =
            manager.analytics
        tracker.paymentCardSuccess(orderData.tripInfo?.costWithoutBonus?.toLong() ?: 0L)
    }
}

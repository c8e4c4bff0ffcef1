/*
 * The controller enters this state when an order awaits payment. On creation, it stops tracking,
 * reports the finished trip to analytics with its cost and option, and updates the order flag.
 */
package orderstates

import app.order.state.OrderStateContext
import app.res2.StringIds
import java.math.BigDecimal
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

class CompletedState(
    stateManager: OrderStateContext,
    orderData: ParamRespOrderInfo,
) : OrderStateBase(stateManager, orderData) {
    init {
        manager.stopTracking()
        val analyticsHelper = manager.analytics
        val cost: BigDecimal? = orderData.tripInfo?.cost
        // toLong drops the fraction, so 349.90 becomes 349; a missing tripInfo or cost reports 0.
        val costValue: Long = if (cost != null) cost.toLong() else 0L
        analyticsHelper.tripFinished(costValue, orderData.estimCostInfo.optionid, orderData.estimCostInfo.optionname)
        manager.updateOrderFlag(orderData.refId, manager.currentRefId != orderData.refId)
    }

    public override fun getStatusText(): String {
        return ClientApplication.getInstance().resources.getString(StringIds.order_state_completed)
    }
}

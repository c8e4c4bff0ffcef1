package app.order2

import app.analytics.AnalyticsTracker
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

/**
 * What an order's states report to the object that runs them (S: the states it runs).
 */
interface OrderManager<S : OrderState> {
    val currentRefId: String?
    val analytics: AnalyticsTracker

    fun onOrderUpdated(refId: String)
    fun registerOrder(orderInfo: ParamRespOrderInfo)
    fun setStage(stage: Int)
    fun refreshOrderInfo(refId: String)
    fun updateOrderFlag(refId: String, notCurrent: Boolean)
    fun setOrderStatus(refId: String, status: Int, notify: Boolean)
    fun trackOrder(refId: String)
    fun stopTracking()
    fun onCancelNotified()
}

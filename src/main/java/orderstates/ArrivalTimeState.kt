/*
 * Status for a car driving to the pickup. It builds arrival text from the order's arrival time,
 * preferring the order form's wording, and refreshes order info only when the waiting value
 * changes.
 */
package orderstates

import app.order.state.OrderStateContext
import app.res2.StringIds
import lime.taxi.key.lib.dao.getArriveTime
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.formdata.FormDataManager
import lime.taxi.key.lib.ngui.orderprogress.OrderInfoArriveTime
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

class ArrivalTimeState(
    stateManager: OrderStateContext,
    orderData: ParamRespOrderInfo,
) : OrderStateBase(stateManager, orderData) {
    /**
     * Last seen autoinfo.waiting, which refreshOrder compares on each call.
     */
    private var lastWaitingTime: Int = 0

    init {
        if (orderData.skipFoundAutoConfirm) {
            manager.setStage(1)
        }
        lastWaitingTime = orderData.autoinfo.waiting
    }

    public override fun getStatusText(): String {
        val resources = ClientApplication.getInstance().resources
        val arriveTime: OrderInfoArriveTime = orderData.getArriveTime()
        // A minutes value of 0 or below shows the "arriving now" text; for example, 5 formats the
        // time instead. Other arrival-time types are always formatted.
        if (arriveTime is OrderInfoArriveTime.TypeMinutes && arriveTime.minutes <= 0) {
            val formdata = FormDataManager.getFormulations(orderData.estimCostInfo?.formId)
            return resources.getString(formdata?.arrivingNowStatus ?: StringIds.order_state_arriving_now)
        }
        val formdata = FormDataManager.getFormulations(orderData.estimCostInfo?.formId)
        return arriveTime.formatArrival(resources.getString(formdata?.arrivalTimeStatus ?: StringIds.order_state_arrival_time))
    }

    public override fun refreshOrder() {
        // If waiting goes 5 to 5, nothing happens; if it goes 5 to 7, a refresh is requested and 7
        // is stored.
        if (lastWaitingTime != orderData.autoinfo.waiting) {
            manager.refreshOrderInfo(orderData.refId)
        }
        lastWaitingTime = orderData.autoinfo.waiting
    }
}

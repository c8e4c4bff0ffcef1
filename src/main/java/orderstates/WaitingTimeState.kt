/*
 * Status for a pre-booked order waiting for its time. Its init stops the tracking that
 * OrderStateBase just started, and refreshOrder asks for new order info only when autoinfo.waiting
 * differs from the last seen value, for example 5 to 7 but not 5 to 5.
 */
package orderstates

import app.order.state.OrderStateContext
import app.res2.StringIds
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.formdata.FormDataManager
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

class WaitingTimeState(
    stateManager: OrderStateContext,
    orderData: ParamRespOrderInfo,
) : OrderStateBase(stateManager, orderData) {
    private var lastWaitingTime: Int = 0

    init {
        manager.stopTracking()
        lastWaitingTime = orderData.autoinfo.waiting
    }

    public override fun getStatusText(): String {
        val resources = ClientApplication.getInstance().resources
        val formdata = FormDataManager.getFormulations(orderData.estimCostInfo?.formId)
        return resources.getString(formdata?.waitingStatus ?: StringIds.order_state_waiting)
    }

    public override fun refreshOrder() {
        if (lastWaitingTime != orderData.autoinfo.waiting) {
            manager.refreshOrderInfo(orderData.refId)
        }
        lastWaitingTime = orderData.autoinfo.waiting
    }
}

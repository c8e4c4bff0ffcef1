/*
 * Entered when a driver is found. Creation records analytics, sets the order status, and updates
 * the order flag; the status text prefers the order form's wording.
 */
package orderstates

import app.order.state.OrderStateContext
import app.res2.StringIds
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.formdata.FormDataManager
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

class DriverFoundState(
    stateManager: OrderStateContext,
    orderData: ParamRespOrderInfo,
) : OrderStateBase(stateManager, orderData) {
    init {
        manager.analytics.carFound()
        manager.setOrderStatus(orderData.refId, 3, true)
        manager.updateOrderFlag(orderData.refId, manager.currentRefId != orderData.refId)
    }

    public override fun getStatusText(): String {
        val resources = ClientApplication.getInstance().resources
        val formdata = FormDataManager.getFormulations(orderData.estimCostInfo?.formId)
        return resources.getString(formdata?.driverFoundStatus ?: StringIds.order_state_driver_found)
    }
}

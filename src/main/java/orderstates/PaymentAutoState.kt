package orderstates

import app.state.OrderStateManager
import lime.taxi.key.lib.R
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

/**
 * Server state 5 with automatic payment: the trip is over and the card payment is awaited.
 */
class PaymentAutoState(
    stateManager: OrderStateManager,
    orderData: ParamRespOrderInfo,
) : OrderStateBase(stateManager, orderData) {
    init {
        manager.stopTracking()
    }

    public override fun getStatusText(): String =
        ClientApplication.getInstance().resources.getString(R.string.order_state_payment_auto)
}

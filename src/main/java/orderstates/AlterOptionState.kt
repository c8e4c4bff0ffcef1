package orderstates

import app.state.OrderStateManager
import lime.taxi.key.lib.R
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

/**
 * Server state 1: a car is searched for; the alternate option may be offered meanwhile.
 */
class AlterOptionState(
    stateManager: OrderStateManager,
    orderData: ParamRespOrderInfo,
) : OrderStateBase(stateManager, orderData) {
    /** Set once the server asks to show the alternate option. */
    var isOptionVisible: Boolean = false
        private set

    fun setOptionVisible(visible: Boolean) {
        isOptionVisible = visible
        manager.refreshOrderInfo(orderData.refId)
    }

    public override fun getStatusText(): String =
        ClientApplication.getInstance().resources.getString(R.string.order_state_searching)
}

/*
 * Shown for a trip under way with manual payment. Creation records a car-confirm analytics event,
 * and the dialog shows only once it is confirmed and not dismissed.
 */
package orderstates

import app.order.state.OrderStateContext
import app.res2.StringIds
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

class ConfirmDialogState(
    stateManager: OrderStateContext,
    orderData: ParamRespOrderInfo,
) : OrderStateBase(stateManager, orderData) {
    private var confirmed: Boolean = false
    private var dismissed: Boolean = false

    init {
        manager.analytics.carConfirm()
    }

    fun setConfirmed(confirmed: Boolean) {
        this.confirmed = confirmed
    }

    fun dismiss() {
        dismissed = true
    }

    public override fun getStatusText(): String {
        return ClientApplication.getInstance().resources.getString(StringIds.order_state_confirm)
    }

    /**
     * For example, confirmed and not dismissed gives true; dismiss is one-way, so afterwards this
     * is always false.
     */
    fun shouldShow(): Boolean {
        return confirmed && !dismissed
    }
}

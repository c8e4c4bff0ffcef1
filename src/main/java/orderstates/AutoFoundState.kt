/*
 * The controller uses this state once the car has arrived. Its status text takes the car's colour,
 * model and number, with form-specific wording when available. A pending flag starts true until
 * clearPending, and one event-bus listener is shared by all instances.
 */
package orderstates

import app.order.state.OrderStateContext
import app.res2.StringIds
import events.EventBusHolder
import java.util.concurrent.atomic.AtomicBoolean
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.formdata.FormDataManager
import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

class AutoFoundState(
    stateManager: OrderStateContext,
    orderData: ParamRespOrderInfo,
) : OrderStateBase(stateManager, orderData) {
    /**
     * This flag is true from construction until clearPending; nothing here sets it back to true.
     */
    private var pending: Boolean = true

    init {
        // One shared listener is subscribed, the first time any instance is created.
        if (listenerRegistered.compareAndSet(false, true)) {
            EventBusHolder.getInstance().register(sharedListener)
        }
        manager.setStage(1)
        // The second argument is true when this order is not the manager's current order.
        manager.updateOrderFlag(orderData.refId, manager.currentRefId != orderData.refId)
    }

    fun isPending(): Boolean {
        return pending
    }

    public override fun getStatusText(): String {
        val resources = ClientApplication.getInstance().resources
        val autoinfo: ParamAutoInfo = orderData.autoinfo
        val formdata = FormDataManager.getFormulations(orderData.estimCostInfo?.formId)
        // The argument order (colour, model, number) must match the placeholders in the format
        // string.
        return resources.getString(
            formdata?.autoFoundStatus ?: StringIds.order_state_auto_found,
            autoinfo.auto_color,
            autoinfo.auto_model,
            autoinfo.auto_number
        )
    }

    fun clearPending() {
        pending = false
    }

    companion object {
        private val sharedListener = AutoFoundListener()
        /**
         * This flag lives in the companion object, so it stays set for every later instance;
         * nothing here unregisters the listener.
         */
        private val listenerRegistered = AtomicBoolean(false)
    }

    class AutoFoundListener {
        // Placeholder subscriber method so that registering on the event bus is accepted.
        fun onEvent(event: AutoFoundListener) {
        }
    }
}

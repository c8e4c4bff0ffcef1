package app.order2

import orderstates.ConfirmDialogState
import app.state.AlternateOptionSession
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

abstract class BaseOrderState protected constructor(
    private val manager: OrderManager<*>,
    private var orderData: ParamRespOrderInfo
) :
    OrderState() {

    fun getOrderData() = orderData

    fun setOrderData(orderData: ParamRespOrderInfo) {
        this.orderData = orderData
        // Every update notifies the manager with the order's refId.
        manager.onOrderUpdated(orderData.refId)
    }

    init {
        val altSession: AlternateOptionSession? = sessionStore().findSession(orderData.refId)
        val altOptions = altSession?.orderInfo()
        // Counts as enabled unless a session exists whose options have the autodial wait flag
        // cleared.
        val altEnabled = altSession == null || altOptions == null || altOptions.stateAutodialAutoOnTheGoWait
        val hideDialogs = !altEnabled && orderData.stateAutodialAutoOnTheGoWait
        if (hideDialogs) {
            // the autodial wait has just started for this order
            if (this is ConfirmDialogState) {
                // Set in the base init, before subclass property initializers run.
                this.confirmed = true
            }
        }
        manager.registerOrder(orderData)
    }
}

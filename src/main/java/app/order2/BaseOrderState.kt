/*
 * Serves as a base for order states that hold an order's info and report it to the OrderManager.
 * Construction registers the order, and each later assignment to orderData notifies the manager
 * with the order's refId. A ConfirmDialogState subclass is marked confirmed during construction
 * when the stored alternate-option session disables autodial wait but the new order info enables
 * it.
 */
package app.order2

import orderstates.ConfirmDialogState
import app.state.AlternateOptionSession
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

abstract class BaseOrderState protected constructor(
    protected val manager: OrderManager<*>,
    orderData: ParamRespOrderInfo
) :
    OrderState() {

    /**
     * The initializer sets the backing field directly, so the manager hears nothing until the
     * first reassignment.
     */
    var orderData: ParamRespOrderInfo = orderData
        set(value) {
            field = value
            manager.onOrderUpdated(value.refId)
        }

    init {
        val altSession: AlternateOptionSession? = sessionStore().findSession(orderData.refId)
        val altOptions = altSession?.order
        // With no stored session or no session order, altEnabled is true, so hideDialogs stays
        // false.
        val altEnabled = altSession == null || altOptions == null || altOptions.stateAutodialAutoOnTheGoWait
        val hideDialogs = !altEnabled && orderData.stateAutodialAutoOnTheGoWait
        if (hideDialogs) {
            // the autodial wait has just started for this order
            if (this is ConfirmDialogState) {
                this.setConfirmed(true)
            }
        }
        manager.registerOrder(orderData)
    }
}

/*
 * Base for every order state. Its init runs before any subclass init, so each state first starts
 * tracking the order and notifies the context, and subclasses may then stop tracking.
 */
package orderstates

import app.order.state.OrderStateContext
import app.order2.BaseOrderState
import app.order2.OrderStateListener
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

abstract class OrderStateBase protected constructor(
    private val stateManager: OrderStateContext,
    orderData: ParamRespOrderInfo,
) : BaseOrderState(stateManager, orderData), OrderStateListener {
    init {
        manager.trackOrder(orderData.refId)
        stateManager.onStateChanged(orderData.refId)
    }

    /**
     * Refreshes on every call; ArrivalTimeState and WaitingTimeState override this to refresh only
     * on a waiting change.
     */
    open fun refreshOrder() {
        manager.refreshOrderInfo(orderData.refId)
    }
}

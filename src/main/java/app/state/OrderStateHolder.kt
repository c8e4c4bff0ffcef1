/*
 * Holds the latest order event for the order named by refId, starting as finished with a null
 * result; each setState replaces it and posts an OrderEventRefresh with refId, after which
 * listeners read it through getState.
 */
package app.state

import events.EventBusHolder
import app.event.OrderEventFinished
import app.event.OrderEventRefresh
import app.event.OrderEventState

abstract class OrderStateHolder(val refId: String){
    private var state: OrderEventState = OrderEventFinished(null)

    fun setState(newState: OrderEventState) {
        this.state = newState
        notifyStateChanged()
    }

    fun getState(): OrderEventState {
        return state
    }

    private fun notifyStateChanged() {
        EventBusHolder.getInstance().post(OrderEventRefresh(refId))
    }

    /**
     * Empties a finished event's result but keeps it finished; running events are left unchanged.
     */
    fun clearPendingResult() {
        val s = getState()
        if (s is OrderEventFinished) {
            s.result = null
        }
    }

}

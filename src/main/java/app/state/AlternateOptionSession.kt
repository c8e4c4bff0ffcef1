package app.state

import app.analytics.AnalyticsTracker
import app.event.OrderEventFinished
import app.event.OrderEventPending
import app.event.OrderEventWithState
import app.order.ApplicationManager
import app.order.state.OrderStateContext
import app.order.state.OrderStateController
import app.order2.OrderState
import core.OrderManager
import events.EventBusHolder
import orderstates.ConfirmDialogState
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import org.maplibre.android.geometry.LatLng
import java.math.BigDecimal

/**
 * The session of one running order: its latest info and state, the alternate-option offer while a
 * car is searched for, and the payment at the trip's end. Server calls run on a worker thread and
 * end in an OrderEventFinished holding the response (or the exception).
 */
class AlternateOptionSession(refId: String, var order: ParamRespOrderInfo) : OrderStateHolder(refId) {
    /** The order state the session's controller is in. */
    var currentState: OrderState? = null
    private var offerDeclined = false
    private var searchPoints: List<LatLng> = emptyList()

    fun isInState(stateClass: Class<*>): Boolean = stateClass.isInstance(currentState)

    fun getStatusText(): String = currentState?.getStatusText() ?: ""

    /** True while the trip's notice (ConfirmDialogState) waits to be shown. */
    fun hasPendingNotice(): Boolean = (currentState as? ConfirmDialogState)?.shouldShow() == true

    fun clearPendingNotice() {
        (currentState as? ConfirmDialogState)?.dismiss()
    }

    /** The offer opens by itself until the user declines it once. */
    fun isAutoOfferEnabled(): Boolean = !offerDeclined && order.isNeedShowAlterOption

    fun confirm(shownCost: BigDecimal?) {
        runRequest { OrderManager.getInstance().changeOrderOptionToAlternate(refId) }
    }

    fun cancel() {
        offerDeclined = true
    }

    fun payWithCard(bindingId: String, tipIndex: Int) {
        runRequest { OrderManager.getInstance().payByCard(refId, bindingId) }
    }

    /** Stops waiting for the card payment: the trip is paid in cash. */
    fun cancelWait() {
        runRequest { OrderManager.getInstance().payByCash(refId) }
    }

    /** Searches from the given points (the car's GPS fix and the pickup) for the car autoIdx. */
    fun searchDrivers(autoIdx: Int, points: List<Any?>) {
        searchPoints = points.mapNotNull { toLatLng(it) }
    }

    /** The line of the last search: from the car to the pickup. */
    fun route(): List<LatLng> = searchPoints

    private fun toLatLng(point: Any?): LatLng? = when (point) {
        is LatLng -> point
        is lime.taxi.taxiclient.webAPIv2.ParamPoint -> LatLng(point.lat, point.lon)
        else -> null
    }

    private fun runRequest(request: () -> Any?) {
        setState(OrderEventWithState(OrderEventPending()))
        Thread {
            val result: Any? = try {
                request()
            } catch (e: Exception) {
                e
            }
            setState(OrderEventFinished(result))
        }.start()
    }
}

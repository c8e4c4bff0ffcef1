package app.state

import app.analytics.AnalyticsTracker
import app.event.OrderEventFinished
import app.event.OrderEventPending
import app.event.OrderEventWithState
import app.order.ApplicationManager
import app.order.state.OrderStateContext
import app.order.state.OrderStateController
import app.order.state2.CancelledState
import app.order.state2.CostState
import app.order2.BaseOrderState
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
 * end in an OrderEventFinished holding the response (or the exception). The session is the
 * order-level manager its OrderStateController and the order's states report to.
 */
class AlternateOptionSession(refId: String, var order: ParamRespOrderInfo) : OrderStateHolder(refId), OrderStateContext {
    private var offerDeclined = false
    private var searchPoints: List<LatLng> = emptyList()
    /** The progress stage the order's state set (1: the car is found). */
    var stage = 0
        private set
    var isTracking = false
        private set
    var isClosed = false
        private set
    private val store get() = OrderManager.getInstance().appManager.orderState
    private var controller: OrderStateController? = null
    private var controllerStarting = false

    /**
     * The order state the session's controller is in. The first read starts the controller, once
     * the store holds this session: its first state looks the session up while it is built.
     */
    val currentState: OrderState?
        get() = substate ?: startController()?.process() as? OrderState

    /** The state of a finished order (trip done or cancelled), which the controller does not hold. */
    private var substate: OrderState? = null

    private fun startController(): OrderStateController? {
        if (controller == null && !controllerStarting) {
            controllerStarting = true
            controller = OrderStateController(this, order)
        }
        return controller
    }

    override val currentRefId: String?
        get() = store.getDefaultOrderRefId()

    override val analytics: AnalyticsTracker
        get() = OrderManager.getInstance().analytics

    /** A poll gave the current state newer data of its order: the session and the store keep it. */
    override fun onOrderUpdated(refId: String) {
        (controller?.process() as? BaseOrderState)?.let { registerOrder(it.orderData) }
        EventBusHolder.getInstance().post(ApplicationManager.OrderRefWrapper(refId))
    }

    override fun registerOrder(orderInfo: ParamRespOrderInfo) {
        order = orderInfo
        store.updateOrder(orderInfo)
    }

    override fun setStage(stage: Int) {
        this.stage = stage
    }

    override fun refreshOrderInfo(refId: String) {
        EventBusHolder.getInstance().post(ApplicationManager.OrderRefWrapper(refId))
    }

    override fun updateOrderFlag(refId: String, notCurrent: Boolean) {
        EventBusHolder.getInstance().post(ApplicationManager.OrderRefFlag(refId, notCurrent))
    }

    override fun setOrderStatus(refId: String, status: Int, notify: Boolean) {
        if (notify) EventBusHolder.getInstance().post(ApplicationManager.OrderRefWrapper(refId))
    }

    override fun trackOrder(refId: String) {
        isTracking = true
    }

    override fun stopTracking() {
        isTracking = false
    }

    /** The cancel notice is out: the order needs no more polling. */
    override fun onCancelNotified() {
        closeOrder()
    }

    override fun onOrderInfo(info: ParamRespOrderInfo) {
        updateOrder(info)
        substate = CostState(this, info)
    }

    override fun onOrderFinished(info: ParamRespOrderInfo) {
        updateOrder(info)
        if (info.state == ParamRespOrderInfo.STATE_ENDCANCEL) substate = CancelledState(this, info)
        closeOrder()
    }

    override fun onOrderCancelled(info: ParamRespOrderInfo) {
        updateOrder(info)
    }

    /** Stops polling the order. */
    override fun closeOrder() {
        isClosed = true
        controller?.onEnter()
    }

    override fun updateOrder(info: ParamRespOrderInfo) {
        order = info
        store.updateOrder(info)
        EventBusHolder.getInstance().post(ApplicationManager.OrderRefWrapper(info.refId))
    }

    override fun onStateChanged(refId: String) {
        EventBusHolder.getInstance().post(ApplicationManager.OrderRefHolder(refId))
    }

    /** The refId is this session's own; a substate reports it on every update. */
    override fun updateRefId(refId: String) {
    }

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
        runRequest { OrderManager.getInstance().payByCard(refId, bindingId, tipIndex) }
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

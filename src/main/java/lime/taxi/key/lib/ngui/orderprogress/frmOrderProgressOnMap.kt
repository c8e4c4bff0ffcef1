/*
 * Shows the map screen of one running order, picked by refId, and swaps in an OrderProgress stage
 * that matches the order's server state. showOrderProgress stops the current stage, builds the
 * next one through createProgress and gives it the map if the map is loaded. The map loads
 * asynchronously, so blocks queued through runWhenMapReady and the stage's onMapReady run only
 * once getMapAsync answers. Order events refresh the stage, the order-info sheet and the chat
 * button. Stages call the public helpers to drive the sheet, buttons, camera and panel.
 * onDestroyView stops the stage and drops every map reference.
 */
package lime.taxi.key.lib.ngui.orderprogress

import android.os.Bundle
import android.view.View
import app.binding.FrmOrderProgressOnMapBinding
import app.event.OrderEventFinished
import app.event.OrderEventRefresh
import payment.PaymentError
import payment.PaymentFailed
import lime.taxi.taxiclient.webAPIv2.ParamRespPayCardBind
import lime.taxi.key.lib.databinding.OrderInfoFlipperBinding
import lime.taxi.key.lib.ngui.AbstractBaseMapOrderFragment
import lime.taxi.key.lib.ngui.BottomSheetOrderChat
import lime.taxi.key.lib.ngui.utils.OrderChatManager
import lime.taxi.key.lib.ngui.widgets.FabWithTextWidget
import lime.taxi.key.lib.R
import events.EventBusHolder
import lime.taxi.key.lib.ngui.utils.MapWithMarkersHelper
import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import org.maplibre.android.maps.MapLibreMap

/**
 * The map screen of a running order. It shows the stage that fits the order's state and hands
 * over to the next stage when a stage finds the state changed.
 */
class frmOrderProgressOnMap :
    AbstractBaseMapOrderFragment<FrmOrderProgressOnMapBinding>(FrmOrderProgressOnMapBinding::inflate) {

    /**
     * showOrderProgress can replace this value, so events are filtered against the order now
     * shown, not the one in the arguments.
     */
    lateinit var refId: String
        private set
    /** The order-info sheet's content, inflated into the sheet with the view. */
    lateinit var lastViewFlipperBinding: OrderInfoFlipperBinding
        private set
    private var orderProgress: OrderProgress? = null
    private var mapHelper: MapWithMarkersHelper? = null
    private var map: MapLibreMap? = null
    /**
     * These blocks wait for the map. The list is cleared in onDestroyView, so blocks queued by an
     * old view never run on a new one.
     */
    private val mapReadyActions = ArrayList<() -> Unit>()
    private var followMode = true
    /**
     * isAutoCameraEnabled requires both this flag and followMode, so disabling controls also stops
     * the camera from following.
     */
    private var controlsEnabled = true
    private var speedSearchShown = false
    private var dialogOrderInfo: BottomSheetDialogOrderInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refId = requireArguments().getString(ARG_REF_ID)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapHelper = MapWithMarkersHelper(mapView)
        // The sheet's content layout is attached to the sheet's container here; it is not returned
        // for the caller to add.
        lastViewFlipperBinding = OrderInfoFlipperBinding.inflate(layoutInflater, binding.orderInfoSheet.orderInfoContent, true)
        dialogOrderInfo = BottomSheetDialogOrderInfo(this)
        mapView.getMapAsync { readyMap ->
            map = readyMap
            // The list is copied and emptied before the loop runs, so a block that changes
            // mapReadyActions cannot disturb the loop, and no block runs twice.
            val actions = ArrayList(mapReadyActions)
            mapReadyActions.clear()
            actions.forEach { it() }
            // The stage gets the map only after the queued blocks have run.
            orderProgress?.onMapReady(readyMap)
        }
        showOrderProgress(refId)
        // A chat notification may have asked for this order's chat before the screen was there.
        EventBusHolder.getInstance().getStickyEvent(OrderChatManager.OrderChatNeedOpenEvent::class.java)
            ?.let { onEventMainThread(it) }
    }

    override fun onDestroyView() {
        // The stage is stopped before the references go, so it does not keep working on a
        // destroyed view.
        orderProgress?.stop()
        orderProgress = null
        dialogOrderInfo = null
        mapReadyActions.clear()
        map = null
        mapHelper = null
        super.onDestroyView()
    }

    override fun onOrderEvent(eventOrderRefId: String?) {
        // An event with a null refId counts for every order; events for other orders are ignored.
        if (!hasBinding || (eventOrderRefId != null && eventOrderRefId != refId)) return
        val info = orderManager.getAppManager().getOrderInfo(refId) ?: return
        orderProgress?.updateOrder(info)
        refreshOrderInfo()
        updateChatButton()
    }

    /** The chat of this order (or of the order shown) is to be opened. */
    fun onEventMainThread(event: OrderChatManager.OrderChatNeedOpenEvent) {
        if (!hasBinding || (event.refId != null && event.refId != refId)) return
        // Removing the sticky event stops the chat from reopening each time the view is created
        // again.
        EventBusHolder.getInstance().removeStickyEvent(event)
        openChat()
    }

    fun openChat() {
        BottomSheetOrderChat.newInstance(refId).show(childFragmentManager, BottomSheetOrderChat::class.java.name)
    }

    /** The buttons panel holds a chat button while the order's chat is open. */
    private fun updateChatButton() {
        if (!hasBinding) return
        val container = binding.buttonsPanel.buttonsContainer
        val button = container.findViewWithTag<View>(CHAT_BUTTON_TAG)
        // A missing order or a null flag both count as unavailable.
        val available = orderManager.getAppManager().getOrderInfo(refId)?.isChatAvailable == true
        // The tag lookup keeps at most one chat button, however often this runs.
        if (available && button == null) {
            container.addView(FabWithTextWidget(requireContext(), null).apply {
                tag = CHAT_BUTTON_TAG
                setBtnName(getString(R.string.chatButtonName))
                setButtonIcon(R.drawable.chaticon, null)
                setClickListener { openChat() }
            })
        } else if (!available && button != null) {
            container.removeView(button)
        }
    }

    /**
     * The answer of a card payment the session made reaches the check-trip stage as a payment event.
     */
    fun onEventMainThread(event: OrderEventRefresh) {
        if (!hasBinding || event.refId != refId) return
        // A result exists only when the session's state is OrderEventFinished.
        val result = (orderManager.getOrderSession(refId)?.getState() as? OrderEventFinished)?.result
        val payment = when {
            // A card-bind answer with any code other than SUCCESCODE_SUCCESS becomes PaymentError
            // with the server's message. An exception becomes PaymentFailed. A successful answer
            // or any other result returns without an event.
            result is ParamRespPayCardBind && result.success != ParamRespPayCardBind.SUCCESCODE_SUCCESS -> PaymentError(result.errorMessage)
            result is Exception -> PaymentFailed()
            else -> return
        }
        (orderProgress as? OrderProgressCheckTrip)?.handleEvent(payment)
    }

    /**
     * Stops the shown stage and starts the one the order's state asks for.
     */
    fun showOrderProgress(refId: String) {
        this.refId = refId
        orderProgress?.stop()
        val info = orderManager.getAppManager().getOrderInfo(refId)
        // Each stage starts itself when it is built.
        orderProgress = info?.let { createProgress(it) }
        // Passes the map to the new stage if it is already loaded. Otherwise the getMapAsync
        // callback passes it once the map is ready.
        orderProgress?.let { progress -> map?.let { progress.onMapReady(it) } }
        refreshOrderInfo()
        updateChatButton()
    }

    /**
     * For example, STATE_AUTOONTHEGO with automatic payment gives OrderProgressWaitAutoPayment;
     * without it, OrderProgressTrip. An unlisted state gives null, and the screen then shows no
     * stage.
     */
    private fun createProgress(info: ParamRespOrderInfo): OrderProgress? = when (info.state) {
        ParamRespOrderInfo.STATE_SEARCHINGAUTO -> OrderProgressSearchAuto(this, refId)
        ParamRespOrderInfo.STATE_FOUNDAUTO -> OrderProgressAutoConfirm(this, refId)
        ParamRespOrderInfo.STATE_AUTOARRIVING, ParamRespOrderInfo.STATE_AUTOARRIVED -> OrderProgressAutoArrive(this, refId)
        ParamRespOrderInfo.STATE_AUTOONTHEGO ->
            if (info.isStatePaymentAutomatic) OrderProgressWaitAutoPayment(this, refId) else OrderProgressTrip(this, refId)
        ParamRespOrderInfo.STATE_WAITFORPAYMENT, ParamRespOrderInfo.STATE_ENDSUCC,
        ParamRespOrderInfo.STATE_PAYMENTSUCCESS -> OrderProgressCheckTrip(this, refId)
        ParamRespOrderInfo.STATE_PREDVARBOOKED -> OrderProgressPredvarBooked(this, refId)
        ParamRespOrderInfo.STATE_ENDCANCEL, ParamRespOrderInfo.STATE_ENDCANCEL_BYOFFERTOAUTO -> OrderProgressCanceled(this, refId)
        else -> null
    }

    fun getOrderProgress(): OrderProgress? = orderProgress

    fun getMapHelper(): MapWithMarkersHelper? = mapHelper

    fun getDialogOrderInfo(): BottomSheetDialogOrderInfo? = dialogOrderInfo

    /** Runs the block now if the map is loaded, else once it is. */
    fun runWhenMapReady(block: () -> Unit) {
        if (map != null) block() else mapReadyActions.add(block)
    }

    /**
     * The map must be both loaded and visible.
     */
    fun isMapShown(): Boolean = map != null && mapView.visibility == View.VISIBLE

    /**
     * The !! throws when the app manager has no order for refId, so callers must be sure the order
     * is known.
     */
    fun currentOrder(): ParamRespOrderInfo = orderManager.getAppManager().getOrderInfo(refId)!!

    fun repeatOrder(refId: String) {
        // This refId may belong to an order other than the one shown; unknown orders are ignored.
        val order = orderManager.getAppManager().getOrderInfo(refId) ?: return
        runTask { orderManager.repeatOrder(order) }
    }

    fun markerView(): View = mapHolder.markerIcon

    fun searchAnimationView(): View = mapHolder.progressBar

    /**
     * Gives 0 while the view is detached or has no insets yet.
     */
    fun bottomInset(): Int = view?.rootWindowInsets?.systemWindowInsetBottom ?: 0

    fun setDefaultSheetVisible(visible: Boolean) {
        binding.orderInfoSheet.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** True while the order-info sheet is on screen. */
    fun isSheetActive(): Boolean = hasBinding && binding.orderInfoSheet.root.visibility == View.VISIBLE

    fun setControlsEnabled(enabled: Boolean) {
        controlsEnabled = enabled
        fbAlignMap.isEnabled = enabled
        ivRing.isEnabled = enabled
    }

    fun showMapButtons(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        mapHolder.zoomInButton.visibility = visibility
        mapHolder.zoomOutButton.visibility = visibility
        ivRing.visibility = visibility
    }

    /** In follow mode the camera keeps the car in view as it moves. */
    fun setFollowMode(follow: Boolean) {
        followMode = follow
    }

    fun isAutoCameraEnabled(): Boolean = followMode && controlsEnabled

    fun showAutoInfo(autoInfo: ParamAutoInfo?) {
        // The sheet is rebound from the stored order, not from autoInfo; a null car skips the
        // refresh.
        if (autoInfo == null) return
        refreshOrderInfo()
    }

    fun refreshOrderInfo() {
        val info = orderManager.getAppManager().getOrderInfo(refId) ?: return
        // This does nothing before onViewCreated or after onDestroyView, because dialogOrderInfo
        // is null then.
        dialogOrderInfo?.bindOrderInfo(info)
    }

    fun refreshLayout() {
        if (hasBinding) binding.root.requestLayout()
    }

    fun refreshPanel() {
        updateInfoPanel()
        updateButtons()
    }

    /** Shows the status text of the order's state in the order panel. */
    fun updateInfoPanel() {
        if (!hasBinding) return
        val state = orderManager.getOrderSession(refId)
        // With no session for refId, the status text is cleared.
        binding.orderPanel.statusText.text = state?.getStatusText() ?: ""
    }

    fun updateButtons() {
        if (!hasBinding) return
        binding.buttonsPanel.buttonsContainer.isEnabled = controlsEnabled
    }

    fun onSpeedSearchShown() {
        speedSearchShown = true
    }

    fun updateSpeedSearch() {
        if (hasBinding) binding.btnSpeedSearch.isActivated = speedSearchShown
    }

    companion object {
        private const val ARG_REF_ID = "refId"
        /**
         * This tag is how updateChatButton finds a chat button it added earlier.
         */
        private const val CHAT_BUTTON_TAG = "chat"

        @JvmStatic
        fun newInstance(refId: String): frmOrderProgressOnMap = frmOrderProgressOnMap().apply {
            arguments = Bundle().apply { putString(ARG_REF_ID, refId) }
        }
    }
}

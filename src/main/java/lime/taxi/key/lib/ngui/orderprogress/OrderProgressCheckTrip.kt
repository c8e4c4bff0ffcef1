/*
 * Shows the trip-check screen for one order: it hides the normal order panel, shows the check-trip
 * panel and keeps its bottom sheet locked open. start swaps the panels, registers the sheet
 * callback, checks the order state once and draws the route. It then fetches the driven track on
 * the IO dispatcher and redraws the addresses with it on the main thread. updateOrder keeps the
 * screen while the order session is in a cost or completed state, and hands back to
 * parentFragment.showOrderProgress otherwise. stop undoes start and cancels any track request
 * still running.
 */
package lime.taxi.key.lib.ngui.orderprogress

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.geo.CrashLogger
import app.geo.hide
import app.geo.show
import app.order.state2.CostState
import app.order.state2.CostWithoutBonusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import lime.taxi.key.lib.ngui.BottomSheetCheckTrip
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import org.maplibre.android.maps.MapLibreMap
import core.OrderManager
import payment.PaymentEvent
import orderstates.CompletedState

class OrderProgressCheckTrip(
    parentFragment: frmOrderProgressOnMap,
    refId: String
) : OrderProgress(parentFragment, refId) {
    private val logger = CrashLogger.getInstance()
    private val orderRepository = OrderManager.getInstance()
    /**
     * Parent job of every coroutine made by createScope; cancelling it in stop cancels them all.
     * As a SupervisorJob, one failing child does not cancel its siblings.
     */
    private val scope = SupervisorJob()
    private val checkTripSheet = BottomSheetCheckTrip(parentFragment)
    private val sheetBehavior =
        BottomSheetBehavior.from(parentFragment.binding.tripCheck.sheetContainer)
    /**
     * Added in start and removed in stop, so the sheet is locked open only while this screen is
     * active.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    init {
        // The !! throws if the app manager holds no order info for refId. The fields above are set
        // before this runs, because Kotlin runs property initializers and init blocks in
        // declaration order.
        start(orderRepository.getAppManager().getOrderInfo(refId)!!)
    }

    private fun createScope() = CoroutineScope(
        Dispatchers.IO + scope
    )

    override fun onMapReady(map: MapLibreMap) {}

    /**
     * The screen stays only if the update is for this order and its session is in CostState,
     * CompletedState or CostWithoutBonusState. In that case the sheet redraws and the method
     * returns. A different refId, a missing session or any other state reaches showOrderProgress.
     */
    override fun updateOrder(orderInfo: ParamRespOrderInfo) {
        if (refId == orderInfo.refId) {
            orderRepository.getOrderSession(refId)?.let {
                if (it.isInState(CostState::class.java)) {
                    checkTripSheet.updateDisplayState()
                    return
                }
            }
            orderRepository.getOrderSession(refId)?.let {
                if (it.isInState(CompletedState::class.java)) {
                    checkTripSheet.updateDisplayState()
                    return
                }
            }
            orderRepository.getOrderSession(refId)?.let {
                if (it.isInState(CostWithoutBonusState::class.java)) {
                    checkTripSheet.updateDisplayState()
                    return
                }
            }
        }
        parentFragment.showOrderProgress(refId)
    }

    fun handleEvent(event: PaymentEvent) {
        checkTripSheet.onPaymentEvent(event, refId)
    }

    /**
     * Panels are swapped and the sheet is expanded before updateOrder runs. That call may hand off
     * to showOrderProgress at once if the order is already past the check states.
     */
    override fun start(orderInfo: ParamRespOrderInfo) {
        super.start(orderInfo)

        parentFragment.binding.orderPanel.panelContent.hide()

        parentFragment.binding.checkTripPanel.checkTripContent.show()

        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        parentFragment.setDefaultSheetVisible(false)

        // Keep the sheet expanded: snap back whenever the user starts dragging it
        sheetBehavior.addBottomSheetCallback(sheetCallback)
        updateOrder(orderInfo)
        // Addresses are drawn right away, and the track is added later by the coroutine below.
        parentFragment.runWhenMapReady {
            parentFragment.getMapHelper()?.showAddresses(orderInfo.addressList)
        }

        createScope().launch {
            val data = try {
                orderRepository.getTrackData(orderInfo.refId, null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.logException("Exception while updating track", e)
                // On failure the track is null, so the addresses are still drawn with an empty
                // coordinate list.
                null
            }
            // Map calls are moved back to the main thread, and they are still deferred until the
            // map is ready.
            withContext(Dispatchers.Main) {
                parentFragment.runWhenMapReady {
                    parentFragment.getMapHelper()?.showAddressesAndTrack(orderInfo.addressList, data?.coords ?: listOf())
                }
            }
        }
    }

    /**
     * Switches the sheet into wait mode. It does not call stop or restore the order panel.
     */
    fun hideCheckTrip() {
        checkTripSheet.enableWaitMode()
    }

    /**
     * Reverses start: it restores the order panel, hides and clears the check-trip UI, and drops
     * the sheet lock.
     */
    override fun stop() {
        super.stop()

        parentFragment.binding.orderPanel.panelContent.show()
        parentFragment.binding.checkTripPanel.checkTripContent.hide()

        checkTripSheet.clearUi()

        sheetBehavior.removeBottomSheetCallback(sheetCallback)

        scope.cancel()
    }

}

/*
 * Shows an order whose session is in PaymentAutoState, keeping an expanded bottom sheet on screen
 * and drawing the order's addresses and track on the map. Construction runs start, which swaps the
 * top and bottom bars and pins the sheet open. start then draws the addresses at once, fetches the
 * track on an IO coroutine and redraws on the main thread. updateOrder refreshes the sheet or
 * hands back to parentFragment.showOrderProgress. stop undoes the bar and sheet changes and
 * cancels the shared job.
 */
package lime.taxi.key.lib.ngui.orderprogress

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lime.taxi.key.lib.ngui.BottomSheetWaitAutoPayment
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import org.maplibre.android.maps.MapLibreMap
import core.OrderManager
import orderstates.PaymentAutoState
import app.geo.CrashLogger
import app.geo.hide
import app.geo.show

internal class OrderProgressWaitAutoPayment(parentFragment: frmOrderProgressOnMap, refId: String)
    :OrderProgress(parentFragment, refId) {
    private val logger: CrashLogger = CrashLogger.getInstance()
    /**
     * Parent job for every scope that getCoroutineScope builds; as a SupervisorJob it does not
     * cancel its other children when one child fails. Cancelling it in stop ends all of them.
     */
    private val scope: CompletableJob = SupervisorJob()
    private val orderManager = OrderManager.getInstance()
    private val bottomSheet =
        BottomSheetWaitAutoPayment(
            parentFragment,
            refId
        )

    private val bottomSheetBehavior = BottomSheetBehavior
        .from(parentFragment.binding.waitPaymentSheet.sheet)

    /**
     * Kept so stop removes exactly the callback that start added; it is null before start and
     * after stop.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Runs after the property initializers above, so bottomSheet and bottomSheetBehavior exist
     * when start uses them.
     */
    init{
        start(orderManager.getAppManager().getOrderInfo(refId)!!)
    }

    /**
     * Each call builds a new scope on Dispatchers.IO whose coroutines all belong to the shared
     * job.
     */
    private fun getCoroutineScope() : CoroutineScope {
        return CoroutineScope(Dispatchers.IO + scope)
    }

    override fun onMapReady(map: MapLibreMap) {
    }

    override fun updateOrder(orderInfo: ParamRespOrderInfo) {
        // Unlike the trip view, a missing session counts as a state change here: the sheet is
        // refreshed only when the session exists and is in PaymentAutoState.
        if(refId==orderInfo.refId &&
            orderManager.getOrderSession(refId)?.isInState(PaymentAutoState::class.java)==true
        ){
            bottomSheet.refresh()
        }else{
            parentFragment.showOrderProgress(refId)
        }
    }

    override fun start(orderInfo: ParamRespOrderInfo) {
        super.start(orderInfo)
        parentFragment.binding.topBar.content.hide()
        parentFragment.binding.bottomBar.panel.show()

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        parentFragment.showMapButtons(false)

        // keep the sheet expanded: dragging snaps it back
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        sheetCallback = callback
        bottomSheetBehavior.addBottomSheetCallback(callback)

        // Addresses are drawn at once so the map shows them while the track is still loading.
        parentFragment.runWhenMapReady {
            val gridHelper = parentFragment.getMapHelper()
            if (gridHelper != null) {
                gridHelper.showAddresses(orderInfo.addressList)
            }
        }


        // The fetch runs off the main thread. Cancellation is rethrown so stop can end it; any
        // other failure is logged, and the map then falls back to the addresses with an empty
        // track.
        getCoroutineScope().launch {
            val ret = try {
                orderManager.getTrackData(orderInfo.refId, null)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                logger.logException("Exception while updating track", ex)
                null
            }

            // Map calls return to the main thread and go through runWhenMapReady again, because
            // the fetch can finish before the map is ready.
            withContext(Dispatchers.Main) {
                parentFragment.runWhenMapReady {
                    val gridHelper = parentFragment.getMapHelper()
                    if (gridHelper != null) {
                        gridHelper.showAddressesAndTrack(
                            orderInfo.addressList,
                            ret?.coords ?: listOf()
                        )
                    }
                }
            }
        }
    }

    override fun stop() {
        super.stop()

        parentFragment.binding.topBar.content.show()
        parentFragment.binding.bottomBar.panel.hide()
        // Removing the callback ends the snap-back once this view stops, and cancelling the job
        // ends any track fetch still running.
        sheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        sheetCallback = null
        scope.cancel()
    }
}

/*
 * Shows the auto-confirm bottom sheet for an order whose session is in DriverFoundState. start
 * swaps the order panel for the expanded sheet, disables the controls and moves the camera to the
 * pickup. It also pins the sheet open with a callback. updateOrder then either displays the sheet
 * or hands the order back to the parent. stop removes that callback and restores the panel, so
 * each start must be paired with a stop.
 */
package lime.taxi.key.lib.ngui.orderprogress

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lime.taxi.key.lib.ngui.BottomSheetAutoConfirm
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import core.OrderManager
import orderstates.DriverFoundState
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap

@Suppress("UNCHECKED_CAST")
class OrderProgressAutoConfirm(
    parentFragment: frmOrderProgressOnMap,
    refId: String
) : OrderProgress(parentFragment, refId) {

    companion object {
        /**
         * Zoom level for the camera move to the first address in start.
         */
        private const val ZOOM = 13.5
    }

    private val service = OrderManager.getInstance()
    private val confirmSheet = BottomSheetAutoConfirm(parentFragment)

    /**
     * Built from the sheet in the parent's binding, so that binding must exist when this object is
     * created.
     */
    private val sheetBehavior = BottomSheetBehavior.from(
        parentFragment.binding.autoConfirmPanel.bottomSheet
    )

    /**
     * Kept so that stop removes the same callback start added. Otherwise callbacks would pile up
     * on the shared behavior.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Runs after the property initializers above, so sheetBehavior and confirmSheet exist when
     * start uses them. The !! throws if no order info is stored for refId.
     */
    init {
        start(service.getAppManager().getOrderInfo(refId)!!)
    }

    fun setWaitMode(state: Boolean) {
        parentFragment.binding.autoConfirmPanel.autoConfirmView.setWaitMode(state)
    }

    override fun onMapReady(map: MapLibreMap) {
    }

    /**
     * With a null session the false comparison fails, so the sheet is displayed rather than handed
     * on.
     */
    override fun updateOrder(orderInfo: ParamRespOrderInfo) {
        // Hand the order on when it is another one or has left the driver-found state
        if (refId != orderInfo.refId ||
            service.getOrderSession(refId)?.isInState(DriverFoundState::class.java) == false
        ) {
            parentFragment.showOrderProgress(refId)
        } else {
            confirmSheet.display()
        }
    }

    override fun start(orderInfo: ParamRespOrderInfo) {
        super.start(orderInfo)
        parentFragment.binding.orderPanel.mainContent.setVisibility(View.GONE)
        parentFragment.binding.autoConfirmPanel.bottomSheet.setVisibility(View.VISIBLE)
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        parentFragment.setControlsEnabled(false)
        // The camera moves only when the first address has coordinates, animating for 1000 ms to
        // ZOOM.
        parentFragment.mapView.getMapAsync { map ->
            if (orderInfo.addressList != null &&
                orderInfo.addressList.size > 0 &&
                orderInfo.addressList[0].coord != null
            ) {
                map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            orderInfo.addressList[0].coord.lat,
                            orderInfo.addressList[0].coord.lon
                        ), ZOOM
                    ),
                    1000
                )
            }
        }
        sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            // Any drag snaps the sheet back to expanded, so it cannot be collapsed by hand while
            // this screen is active.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet expanded when the user tries to drag it
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        sheetBehavior.addBottomSheetCallback(sheetCallback!!)
        // Called after the sheet is set up, so an order that has already left DriverFoundState is
        // handed on straight away.
        updateOrder(orderInfo)
    }

    override fun stop() {
        super.stop()
        sheetCallback?.let { sheetBehavior.removeBottomSheetCallback(it) }
        parentFragment.binding.orderPanel.mainContent.setVisibility(View.VISIBLE)
        parentFragment.binding.autoConfirmPanel.bottomSheet.setVisibility(View.GONE)
    }

}

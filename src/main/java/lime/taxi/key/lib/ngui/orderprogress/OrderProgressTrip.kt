/*
 * Keeps the map screen in step with an order in its trip phase by moving the camera, drawing the
 * route and updating the car marker. Construction calls start with the stored order info. start
 * sets the title, registers this object as the map helper's camera listener, draws the route and
 * runs updateOrder. Each later updateOrder refreshes the car position, or hands the screen back to
 * parentFragment.showOrderProgress once the refId or session state no longer fits. moveCamera
 * frames the point together with the second address when it can, and otherwise zooms onto the
 * point alone.
 */
package lime.taxi.key.lib.ngui.orderprogress

import androidx.appcompat.app.AlertDialog
import org.maplibre.android.camera.CameraUpdate
import lime.taxi.key.lib.ngui.utils.toLatLng
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Point
import core.OrderManager
import app.res2.StringIds
import orderstates.ConfirmDialogState

@Suppress("UseRequireInsteadOfGet")
internal class OrderProgressTrip :
    OrderProgress,
    OnMapCameraUpdate
{
    private val orderManager = OrderManager.getInstance()
    // Holds the notice dialog from showCancelDialog so dismissDialog can close it; it stays null
    // until that dialog is first shown.
    private var dialog: AlertDialog? = null

    constructor(parentFragment: frmOrderProgressOnMap, refId: String)
        :super(parentFragment,refId){
        // The stored order info for refId must exist at construction; a missing entry throws here.
        start(orderManager.getAppManager().getOrderInfo(refId)!!)
    }

    @Suppress("KotlinConstantConditions")
    override fun onMapReady(map: MapLibreMap) {
    }

    override fun updateOrder(orderInfo: ParamRespOrderInfo) {
        // The `!= false` test passes when there is no session as well as when the session is in
        // ConfirmDialogState; only a session in another state, or info for another order, falls to
        // the else branch.
        if(refId==orderInfo.refId && getOrderStatus()?.isInState(ConfirmDialogState::class.java) != false){
            parentFragment.showAutoInfo(orderInfo.autoinfo)
            // Marker and camera work is queued through runWhenMapReady because showOrderLocation
            // depends on the map helper.
            parentFragment.runWhenMapReady {
                showOrderLocation(orderInfo)
            }
        }else{
            parentFragment.showOrderProgress(refId)
        }
    }

    fun dismissDialog(){
        dialog?.dismiss()
    }

    // Nothing happens unless force is set or auto camera is enabled. With a usable second address
    // and a map helper it animates to bounds covering both points; in every other case it falls
    // back to moveCameraTo at a fixed zoom.
    override fun moveCamera(point: ParamPoint, durationMs: Int, force: Boolean) {
        if(force || parentFragment.isAutoCameraEnabled()){
            val latLngBoundsBuilder = LatLngBounds.Builder()
            val point2 = getSecondAddressPoint()
            if(point2!=null) {
                val latlng1 = point2.toLatLng()
                if (null != latlng1) {
                    val latlng2 = point.toLatLng()

                    listOf(latlng2, latlng1).forEach {
                        latLngBoundsBuilder.include(it)
                    }
                    val gridHelper = parentFragment.getMapHelper()
                    if(gridHelper!=null) {
                        val cameraUpdate = gridHelper.cameraUpdateForBounds(latLngBoundsBuilder.build())
                        parentFragment.mapView.getMapAsync {
                            animateCamera(durationMs, cameraUpdate, it)
                        }
                        // Returning here keeps the zoom-to-point fallback below from replacing the
                        // bounds animation.
                        return
                    }
                }
            }
            parentFragment.mapView.getMapAsync {
                moveCameraTo(point, durationMs, it)
            }
        }
    }

    private fun getFirstAddressPoint():ParamPoint? {
        return orderManager.getAppManager().getOrderInfo(refId)!!.addressList?.firstOrNull()
            ?.coord
    }

    // Takes the first address that is not equal to the first one, so repeats of the first address
    // are skipped too: [A, A, B] gives B's coord, and [A] gives null.
    private fun getSecondAddressPoint():ParamPoint? {
        val orderInfo = orderManager.getAppManager().getOrderInfo(refId)!!
        return orderInfo.addressList?.filter {
            it != orderInfo.addressList.first()
        }?.firstOrNull()?.coord
    }

    // The car marker takes precedence when the car has a coordinate and the map helper exists.
    // Otherwise the camera moves to the first address with a 1 ms duration and force off, so the
    // auto-camera setting still applies.
    private fun showOrderLocation(orderInfo: ParamRespOrderInfo) {
        var processed = false
        orderInfo.autoinfo?.let {
            it.coord?.let {
                parentFragment.getMapHelper()?.let { helper ->
                    helper.updateAutoMarker(orderInfo.autoinfo)
                    processed = true
                }
            }
        }
        if (!processed) {
            orderInfo.addressList?.let {
                if (orderInfo.addressList.isNotEmpty() && orderInfo.addressList[0].coord != null) {
                    moveCamera(orderInfo.addressList[0].coord, 1, false)
                }
            }
        }
    }

    override fun start(orderInfo: ParamRespOrderInfo) {
        super.start(orderInfo)
        parentFragment.binding.topBar.title
            .setText(parentFragment.getString(StringIds.tripTitle))

        val gridHelper = parentFragment.getMapHelper()
        gridHelper?.setCameraUpdateListener(this)
        // The route is drawn only when the first address has a coordinate; later addresses without
        // one are dropped by mapNotNull rather than blocking the route.
        gridHelper?.takeIf {
            null != orderInfo.addressList &&
                orderInfo.addressList.isNotEmpty() &&
                orderInfo.addressList[0].coord != null
        }?.let { helper ->
            orderInfo.addressList.mapNotNull {
                it.coord?.toLatLng()
            }.let {
                helper.drawRoute(it)
            }
        }
        updateOrder(orderInfo)
        // showCancelDialog clears the pending flag before synchronize runs, so a later start does
        // not show the same notice again.
        if(getOrderStatus()?.hasPendingNotice()==true){
            showCancelDialog()
            orderManager.synchronize()
        }

        parentFragment.showMapButtons(true)
    }

    // The notice is acknowledged in the dismiss listener, which covers the button as well as any
    // other way the dialog closes; the order info for refId must still exist at that point.
    fun showCancelDialog() {
        getOrderStatus()?.let {
            it.clearPendingNotice()
            dialog = AlertDialog.Builder(parentFragment.requireContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(StringIds.orderNoticeTitle)
                .setMessage(StringIds.orderNoticeText)
                .setNegativeButton(StringIds.orderNoticeButton, null)
                .setOnDismissListener {
                    val orderInfo = orderManager.getAppManager().getOrderInfo(refId)!!
                    orderManager.acknowledgeNotice(orderInfo.refId)
                }
                .show()
        }
    }

    private fun getOrderStatus() = orderManager.getOrderSession(refId)

    // Centres on the car when its coordinate is known, else on the first address, and forces the
    // move past the auto-camera setting; returns false when neither coordinate exists.
    fun centerOnOrderPoint():Boolean{
        val coord = orderManager.getAppManager().getOrderInfo(refId)!!.autoinfo?.coord ?: getFirstAddressPoint()
        if (coord != null) {
            moveCamera(coord, 1500, true)
            return true
        }
        return false
    }
    override fun stop() {
        super.stop()
        // Removes what start and showOrderLocation drew on the map.
        parentFragment.getMapHelper()?.clear()
    }
}

/**
 * Animates to the point at a fixed zoom of 14 over durationMs.
 */
private fun moveCameraTo(point: ParamPoint, durationMs: Int, googleMap: MapLibreMap) {
    googleMap.animateCamera(
        CameraUpdateFactory
            .newLatLngZoom(
                point.toLatLng(),
                14.0
            ), durationMs
    )
}

/**
 * Below zoom level 2 the duration becomes 1000 ms whatever was asked, so the 1 ms move from
 * showOrderLocation still takes a second from a zoomed-out view.
 */
private fun animateCamera(durationMs: Int, cameraUpdate: CameraUpdate, googleMap: MapLibreMap) {
    googleMap.animateCamera(
        cameraUpdate,
        if (googleMap.cameraPosition.zoom < 2) 1000 else durationMs
    )
}

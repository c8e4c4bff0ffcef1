/*
 * Drives the map screen while a car is found or on its way to the pickup. Building the object
 * reads the stored order info and runs start, which enables the controls and calls updateOrder.
 * Each later update does one of two things. If the update is for another order, or the session has
 * left both arrival states, it hands the order back through showOrderProgress. Otherwise it
 * redraws the pickup point, the car marker, the status text, the info panel and the buttons. All
 * map drawing goes through the parent's map helper and is skipped when that helper is null.
 */
package lime.taxi.key.lib.ngui.orderprogress

import androidx.appcompat.app.AppCompatDialogFragment
import app.binding.FrmOrderProgressOnMapBinding
import lime.taxi.key.lib.dao.getArriveTime
import lime.taxi.key.lib.ngui.utils.AutoZoomBig
import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import core.OrderManager
import orderstates.ArrivalTimeState
import orderstates.AutoFoundState
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Point
import app.res2.StringIds

@Suppress("UNCHECKED_CAST")
class OrderProgressAutoArrive(
    parentFragment: frmOrderProgressOnMap,
    refId: String
) : OrderProgress(parentFragment, refId) {

    private val service = OrderManager.getInstance()
    private var arriveDialog: AppCompatDialogFragment? = null
    private fun findOrder() = service.getOrderSession(refId)

    /**
     * Property initializers run in declaration order before this block, so service is ready when
     * start runs. Start is the override, so it reaches updateOrder at once. The !! throws if no
     * order info is stored for refId.
     */
    init {
        start(service.getAppManager().getOrderInfo(refId)!!)
    }

    fun dismissDialog() {
        arriveDialog?.dismiss()
    }

    override fun onMapReady(map: MapLibreMap) {
        parentFragment.getMapHelper()?.zoomToMarkers(2000)
    }

    /**
     * The state checks compare with false, so when findOrder() returns null neither check counts
     * as left, and the screen keeps drawing this order.
     */
    override fun updateOrder(orderInfo: ParamRespOrderInfo) {
        // Hand the order on when it is another one or has left both arrival states
        if (refId != orderInfo.refId || (findOrder()?.isInState(ArrivalTimeState::class.java) == false &&
                    findOrder()?.isInState(AutoFoundState::class.java) == false)
        ) {
            parentFragment.showOrderProgress(refId)
            return
        }

        // Draw map
        if (orderInfo.addressList != null &&
            orderInfo.addressList.size > 0 &&
            orderInfo.addressList[0].coord != null
        ) {
            parentFragment.getMapHelper()
                ?.let { helper ->
                    findOrder()?.let { orderState ->
                        val arriveTime: Long? =
                            if (orderState.isInState(ArrivalTimeState::class.java)) {
                                // A radius comes only from a minute estimate below 60, raised to
                                // at least 1. So 0 gives 1 and 12 gives 12, while 60 or 75 give
                                // none. Any other arrive-time type also gives none, as does
                                // AutoFoundState.
                                val arriveTime = orderInfo.getArriveTime()
                                when (arriveTime) {
                                    is OrderInfoArriveTime.TypeMinutes -> {
                                        arriveTime.minutes.takeIf { it < 60 }
                                            ?.coerceAtLeast(1L)
                                    }

                                    else -> null
                                }
                            } else {
                                null
                            }
                        // The pickup point is the first address, turned into a lon/lat Point. The
                        // radius stays null when no minute estimate applied.
                        helper.setPickupPoint(
                            center = orderInfo.addressList[0].coord.let { coord ->
                                Point.fromLngLat(coord.lon, coord.lat)
                            },
                            radius = arriveTime?.toInt()
                        )
                    }
                }
        }
        parentFragment.showAutoInfo(orderInfo.autoinfo)
        // The status text comes from the session in ArrivalTimeState and from a fixed string in
        // AutoFoundState. In any other case the label keeps its previous text.
        if (findOrder()?.isInState(ArrivalTimeState::class.java) == true) {
            val view: FrmOrderProgressOnMapBinding =
                parentFragment.binding
            view.orderPanel.tvStatus.setText(findOrder()?.getStatusText() ?: "")
        } else if (findOrder()?.isInState(AutoFoundState::class.java) == true) {
            val view: FrmOrderProgressOnMapBinding =
                parentFragment.binding
            view.orderPanel.tvStatus.setText(parentFragment.getString(StringIds.autoFoundStatus))
        }

        // Draw Auto Marker
        val listAutos = arrayListOf<ParamAutoInfo>()
        // The car gets a marker only when it has coordinates. Without them, setAutoMarker is
        // called with null for the same idx, and the list stays empty.
        orderInfo.autoinfo.run {
            if (this.coord != null) {
                parentFragment.getMapHelper()?.setAutoMarker(
                    latLng = LatLng(coord.lat, coord.lon),
                    idx = idx
                )
                listAutos.add(this)
            } else {
                parentFragment.getMapHelper()?.setAutoMarker(latLng = null, idx = idx)
            }
        }

        // showAutos receives either zero cars or this one car.
        parentFragment.getMapHelper()?.showAutos(
            autos = listAutos,
            autoZoomLevel = AutoZoomBig
        )


        // The info panel and buttons are refreshed on every update that stays on this screen.
        parentFragment.updateInfoPanel()
        parentFragment.updateButtons()
    }

    /**
     * Enables the controls, which OrderProgressAutoConfirm disables, then draws the current order
     * once.
     */
    override fun start(orderInfo: ParamRespOrderInfo) {
        super.start(orderInfo)
        parentFragment.setControlsEnabled(true)
        updateOrder(orderInfo)
    }

}

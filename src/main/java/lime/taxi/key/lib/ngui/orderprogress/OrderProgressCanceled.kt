/*
 * Shows a cancelled order with its cancel reason, a single repeat-order button and the route
 * through its addresses. start fills the panel, replaces the buttons, hides the active-order block
 * and queues the route for when the map is ready. It then calls updateOrder, which hands the order
 * back to the parent once the update is for another order or the order is no longer cancelled.
 * stop clears the map and returns the panel to its active-order layout.
 */
package lime.taxi.key.lib.ngui.orderprogress

import android.view.View
import androidx.core.content.ContextCompat
import app.order.state2.CancelledState
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.key.lib.ngui.widgets.FabWithTextWidget
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import core.OrderManager
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Point
import app.res2.ColorIds
import app.res2.DrawableIds
import app.res2.StringIds

@Suppress("UNCHECKED_CAST")
class OrderProgressCanceled(
    parentFragment: frmOrderProgressOnMap,
    refId: String
) : OrderProgress(parentFragment, refId) {

    private val service = OrderManager.getInstance()
    private fun findOrder() = service.getOrderSession(refId)

    /**
     * Runs after service is initialized. The !! throws if no order info is stored for refId.
     */
    init {
        start(service.getAppManager().getOrderInfo(refId)!!)
    }

    override fun onMapReady(map: MapLibreMap) {
    }

    override fun updateOrder(orderInfo: ParamRespOrderInfo) {
        // Hand the order on when it is another one or is no longer cancelled
        if (refId != orderInfo.refId || findOrder()?.isInState(CancelledState::class.java) == false) {
            parentFragment.showOrderProgress(refId)
            return
        }
    }

    override fun start(orderInfo: ParamRespOrderInfo) {
        super.start(orderInfo)
        parentFragment.binding.orderPanel.cancelReasonBlock.setVisibility(View.VISIBLE)
        parentFragment.binding.orderPanel.cancelHeader.setVisibility(View.VISIBLE)
        // The reason text goes into both the edit field and the label.
        parentFragment.binding.orderPanel.cancelReasonEdit.setText(orderInfo.cancel_reason)
        parentFragment.binding.orderPanel.tvCancelReason.setVisibility(View.VISIBLE)
        parentFragment.binding.orderPanel.tvCancelReason.setText(orderInfo.cancel_reason)
        with(parentFragment) {
            with(binding.orderPanel.buttonsContainer) {
                // Clears any buttons left by an earlier screen, so only the repeat button shows.
                this.removeAllViews()
                this.addView(
                    FabWithTextWidget(
                        this.context, null
                    ).apply {
                        setBtnName(this.context.getString(StringIds.repeatOrderLabel))
                        setButtonIcon(DrawableIds.repeatOrderIcon, null)
                        setBtnBackgroundTintList(
                            ContextCompat.getColor(context,
                                ColorIds.repeatOrderTint
                            )
                        )
                        // The debounced click is set on the container inside the parent's binding.
                        // The labelled this reaches the screen's parentFragment and refId rather
                        // than the widget's own members.
                        binding.llContainer
                            .setOnClickListenerWithDebounce {
                                this@OrderProgressCanceled.parentFragment.repeatOrder(this@OrderProgressCanceled.refId)
                            }
                    }
                )
            }
            binding.orderPanel.activeOrderBlock.setVisibility(View.GONE)
            // Deferred until the map is ready, so the route is drawn even when start runs before
            // the map has loaded.
            this.runWhenMapReady {
                this@with.getMapHelper()?.let { mapServise ->
                    orderInfo.run {
                        // The route needs a first address with coordinates. Later addresses
                        // without coordinates are skipped, so A(coord), B(null), C(coord) gives
                        // the route A to C.
                        if (this.addressList != null &&
                            this.addressList.size > 0 &&
                            this.addressList[0].coord != null
                        ) {
                            val viewStations = arrayListOf<Point>()
                            for (address in this.addressList) {
                                address.coord?.run {
                                    viewStations += Point.fromLngLat(lon, lat)
                                }
                            }
                            mapServise.showRoute(
                                listOfStations = viewStations
                            )
                        }
                    }
                }
            }
        }
        // Called after the UI is built, so an order whose state has already changed is handed on
        // at once.
        updateOrder(orderInfo)
    }

    override fun stop() {
        super.stop()
        with(parentFragment) {
            getMapHelper()?.clear()
            // Undoes the start layout: the cancel views are hidden and the active-order block is
            // shown again for the next screen.
            binding.orderPanel.cancelReasonBlock.setVisibility(View.GONE)
            binding.orderPanel.activeOrderBlock.setVisibility(View.VISIBLE)
            binding.orderPanel.tvCancelReason.setVisibility(View.GONE)
            binding.orderPanel.cancelHeader.setVisibility(View.GONE)
        }
    }

}

/*
 * Base for the order-progress screens inside frmOrderProgressOnMap: a subclass starts with order
 * info, redraws on updateOrder and clears the map on stop.
 */
package lime.taxi.key.lib.ngui.orderprogress

import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import core.OrderManager
import org.maplibre.android.maps.MapLibreMap

abstract class OrderProgress(
    protected val parentFragment: frmOrderProgressOnMap,
    val refId: String,
) {
    open fun start(orderInfo: ParamRespOrderInfo) {
        // Logs the screen under the runtime subclass name, such as OrderProgressCanceled.
        OrderManager.getInstance().getAnalytics().screenView(this::class.java.simpleName)
    }

    abstract fun onMapReady(map: MapLibreMap)
    abstract fun updateOrder(orderInfo: ParamRespOrderInfo)
    open fun stop() {
        parentFragment.getMapHelper()?.clear()
    }
}

/*
 * Shows a pre-booked order that is waiting for its scheduled time, with the default sheet visible.
 * On each update it first checks that the update is for this order and that the session is in
 * WaitingTimeState. It then centres the camera on the pickup address, shows car info and the
 * status text, fits the markers and refreshes the layout.
 */
package lime.taxi.key.lib.ngui.orderprogress

import lime.taxi.key.lib.ngui.formdata.FormDataManager
import lime.taxi.key.lib.ngui.utils.toPoint
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import org.maplibre.android.maps.MapLibreMap
import core.OrderManager
import app.res2.StringIds
import orderstates.WaitingTimeState

class OrderProgressPredvarBooked(
    parentFragment: frmOrderProgressOnMap,
    refId: String
) : OrderProgress(parentFragment, refId) {
    private val orderRepository = OrderManager.getInstance()

    init {
        // The !! throws if no order info exists for refId.
        start(orderRepository.getAppManager().getOrderInfo(refId)!!)
    }

    override fun onMapReady(map: MapLibreMap) {
        parentFragment.getMapHelper()?.fitToMarkers()
    }

    override fun updateOrder(orderInfo: ParamRespOrderInfo) {
        // A missing session does not trigger a hand-off. Only a session in some other state, or an
        // update for another order, calls showOrderProgress.
        val currentOrder = orderRepository.getOrderSession(refId)
        if (refId != orderInfo.refId ||
            (currentOrder != null && !currentOrder.isInState(WaitingTimeState::class.java))
        ) {
            parentFragment.showOrderProgress(refId)
            return
        }

        // The camera moves only when there is at least one address and the first one has
        // coordinates.
        if (orderInfo.addressList != null && orderInfo.addressList.size > 0 && orderInfo.addressList[0].coord != null) {
            parentFragment.getMapHelper()?.moveCameraToPoints(listOf(orderInfo.addressList.first().coord.toPoint()))
        }

        parentFragment.showAutoInfo(orderInfo.autoinfo)

        // The form-specific wording from the estimate's formId is used when present; otherwise the
        // default StringIds text is shown.
        parentFragment.binding.orderPanel.statusText.text = parentFragment.getString(
            FormDataManager.getFormulations(
                orderInfo.estimCostInfo?.formId
            )?.predvarBookedStatus ?: StringIds.predvarBookedStatus
        )

        parentFragment.getMapHelper()?.fitToMarkers()

        parentFragment.refreshLayout()
    }

    override fun start(orderInfo: ParamRespOrderInfo) {
        super.start(orderInfo)
        // Unlike the check-trip screen, this one keeps the default sheet visible.
        parentFragment.setDefaultSheetVisible(true)
    }
}

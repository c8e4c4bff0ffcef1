/*
 * Fills the auto-confirm panel in frmOrderProgressOnMap's binding with car details, arrival time
 * and car number for the current order, and wires its cancel and confirm buttons. display reads
 * parent.binding, so it must run while the parent's view exists.
 */
package lime.taxi.key.lib.ngui

import lime.taxi.key.lib.dao.getArriveTime
import lime.taxi.key.lib.ngui.formdata.FormDataManager
import lime.taxi.key.lib.ngui.orderprogress.frmOrderProgressOnMap
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

import core.OrderManager

import app.res2.StringIds

class BottomSheetAutoConfirm(parent: frmOrderProgressOnMap) {

    var orderProgress = parent
        private set
    private val orderRepository = OrderManager.getInstance()

    fun display() {
        val orderLocal = orderProgress.getOrderProgress()
        // With no order progress, or no info for its refId, a default ParamRespOrderInfo is used
        // so the rest still runs.
        val orderInfo = orderLocal?.let {
            orderRepository.getAppManager().getOrderInfo(it.refId)
        } ?: ParamRespOrderInfo()

        val autoInfo = orderInfo.autoinfo

        AutoDisplayUtils.showAutoInfo(
            autoInfo, this.orderProgress.binding.autoConfirm.autoPanel
        )

        val formulations = FormDataManager.getFormulations(orderInfo.estimCostInfo.formId)
        // Uses the form's arrival template, or arriveTimeDefault when the form has no formulations
        // or no template.
        val resId = formulations?.arriveTimeTemplate ?: StringIds.arriveTimeDefault
        val stringTempl = orderProgress.getString(resId)
        val timeToVal = orderInfo.getArriveTime().formatArrival(stringTempl)
        AutoDisplayUtils.showArriveTime(timeToVal,
            orderProgress.binding.autoConfirm.autoPanel)
        AutoDisplayUtils.showAutoNumber(
            orderProgress.binding.autoConfirm.orderHeader.autoNumber,
            orderInfo.refId,
            autoInfo.idx.toString()
        )
        // The order is looked up at click time; with no order progress the click does nothing.
        orderProgress.binding.autoConfirm.cancelButton.binding.btnOk.setOnClickListenerWithDebounce {
            orderProgress.getOrderProgress()?.let {
                orderProgress.askCancelOrder(it.refId)
            }
        }
        orderProgress.binding.autoConfirm.confirmButton.binding.btnOk.setOnClickListenerWithDebounce {
            // Uses the refId captured when display ran, not the one current at click time.
            val orderHandler = orderRepository.getOrderHandler(orderInfo.refId)
            orderHandler?.confirm()
        }
    }
}

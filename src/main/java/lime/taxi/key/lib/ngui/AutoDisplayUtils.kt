package lime.taxi.key.lib.ngui

import core.OrderManager
import lime.taxi.key.lib.databinding.AutoPanelBinding
import lime.taxi.key.lib.ngui.widgets.AutoNumberWidget
import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo

/**
 * Texts and views that describe the car of an order.
 */
object AutoDisplayUtils {
    /** Model and colour, e.g. "Kia Rio, white"; the parts that are empty are left out. */
    @JvmStatic
    fun getAutoModelWithColor(autoInfo: ParamAutoInfo?): String =
        listOfNotNull(autoInfo?.auto_model, autoInfo?.auto_color)
            .filter { it.isNotBlank() }
            .joinToString(", ")

    /** Model, colour and plate number of the car that comes. */
    @JvmStatic
    fun formatAutoArrivingInfo(autoInfo: ParamAutoInfo?): String =
        listOf(getAutoModelWithColor(autoInfo), autoInfo?.auto_number.orEmpty())
            .filter { it.isNotBlank() }
            .joinToString(" ")

    @JvmStatic
    fun showAutoInfo(autoInfo: ParamAutoInfo?, panel: AutoPanelBinding) {
        panel.autoModelText.text = getAutoModelWithColor(autoInfo)
    }

    @JvmStatic
    fun showArriveTime(arriveTime: String, panel: AutoPanelBinding) {
        panel.arriveTimeText.text = arriveTime
    }

    /** Shows the plate of the order's car when that car is the one with autoId. */
    @JvmStatic
    fun showAutoNumber(view: AutoNumberWidget, orderRefId: String, autoId: String) {
        val autoInfo = OrderManager.getInstance().getAppManager().getOrderInfo(orderRefId)?.autoinfo
        if (autoInfo != null && autoInfo.idx.toString() == autoId) {
            view.setNumber(autoInfo.auto_number)
        }
    }
}

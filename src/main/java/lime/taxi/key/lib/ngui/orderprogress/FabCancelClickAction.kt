/*
 * Click action for a cancel button that asks the map fragment to cancel the order by its refId,
 * doing nothing while the widget shows progress.
 */
package lime.taxi.key.lib.ngui.orderprogress

import lime.taxi.key.lib.ngui.widgets.FabWithTextWidget
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

internal class FabCancelClickAction(
        private val widget: FabWithTextWidget,
        private val map: frmOrderProgressOnMap,
        private val info: ParamRespOrderInfo) : () -> Unit {
    override fun invoke() {
        if (!widget.isProgressVisible) {
            map.askCancelOrder(info.refId)
        }
    }
}

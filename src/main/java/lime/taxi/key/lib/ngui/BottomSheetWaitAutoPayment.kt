package lime.taxi.key.lib.ngui

import lime.taxi.key.lib.ngui.orderprogress.frmOrderProgressOnMap

/**
 * The sheet shown while the trip's automatic card payment is awaited: it shows the order's state
 * and follows it on every order update.
 */
class BottomSheetWaitAutoPayment(
    private val parentFragment: frmOrderProgressOnMap,
    private val refId: String,
) {
    fun refresh() {
        if (parentFragment.refId == refId) {
            parentFragment.updateInfoPanel()
        }
    }
}

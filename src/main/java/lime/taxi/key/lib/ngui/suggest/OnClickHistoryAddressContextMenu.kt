/*
 * Callbacks for the three context menu actions on a saved history address.
 */
package lime.taxi.key.lib.ngui.suggest

import lime.taxi.key.lib.ngui.address.HistoryAddressRec

interface OnClickHistoryAddressContextMenu {
    fun onUseAddress(item: HistoryAddressRec)
    fun onEditAddress(item: HistoryAddressRec)
    fun onRemoveAddress(item: HistoryAddressRec)
}

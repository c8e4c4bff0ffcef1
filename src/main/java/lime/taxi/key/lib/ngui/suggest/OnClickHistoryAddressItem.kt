/*
 * Callback for a click on a history address item of any type.
 */
package lime.taxi.key.lib.ngui.suggest

interface OnClickHistoryAddressItem {
    fun onHistoryAddressClick(address: Any)
}

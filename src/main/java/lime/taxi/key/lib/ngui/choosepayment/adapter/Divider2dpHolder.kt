/*
 * Holder for a fixed divider row; it binds nothing, and its companion object only marks the item
 * type.
 */
package lime.taxi.key.lib.ngui.choosepayment.adapter

import android.view.View
import android.view.ViewGroup

import lime.taxi.key.lib.ngui.adapter.other.ViewHolder

class Divider2dpHolder(
    view: View,
    root: ViewGroup
) : ViewHolder<Divider2dpHolder.Companion.Divider2dpHolderData>(view, root) {

    companion object {
        object Divider2dpHolderData
    }
}

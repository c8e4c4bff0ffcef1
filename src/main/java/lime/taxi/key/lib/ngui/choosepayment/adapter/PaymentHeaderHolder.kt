/*
 * Holder for a static payment header row; it binds nothing, and its companion object only marks
 * the item type.
 */
package lime.taxi.key.lib.ngui.choosepayment.adapter

import android.view.View
import android.view.ViewGroup

import lime.taxi.key.lib.ngui.adapter.other.ViewHolder

class PaymentHeaderHolder(
    view: View, root: ViewGroup
) : ViewHolder<PaymentHeaderHolder.Companion.PaymentHeaderHolderData>(view, root) {

    companion object {
        object PaymentHeaderHolderData
    }
}

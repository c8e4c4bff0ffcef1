/*
 * Divider row whose left and right margins come from the bound DividerHolderData. Each value is
 * converted from dp through OrderManager before it is applied.
 */
package lime.taxi.key.lib.ngui.choosepayment.adapter

import android.view.View
import android.view.ViewGroup

import lime.taxi.key.lib.databinding.Divider2dpBinding

import core.OrderManager

import lime.taxi.key.lib.ngui.adapter.other.ViewHolder

class DividerHolder(
    view: View,
    root: ViewGroup
) : ViewHolder<DividerHolder.Companion.DividerHolderData>(view, root) {

    private val binding by lazy {
        (this as ViewHolder<*>).binding as Divider2dpBinding
    }

    companion object {
        data class DividerHolderData(val marginLeft: Float, val marginRight: Float)
    }

    override fun onBind(part: Any?) {
        val data = part as Companion.DividerHolderData
        // Edits the root's existing margin params and assigns them back, so the view takes the new
        // margins.
        val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = OrderManager.getInstance().dp(data.marginLeft)
        lp.rightMargin = OrderManager.getInstance().dp(data.marginRight)
        binding.root.layoutParams = lp
    }
}

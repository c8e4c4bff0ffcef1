/*
 * Row holder that shows an accent button and forwards debounced taps on the button's content to
 * the clickListener given by the adapter. AddCardHolderData carries no fields and serves only as
 * the bound item type.
 */
package lime.taxi.key.lib.ngui.choosepayment.adapter

import android.view.View
import android.view.ViewGroup

import app.binding.AccentButtonBinding as PaymentAddCardButtonBinding

import lime.taxi.key.lib.ngui.adapter.other.ViewHolder
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

class AddCardHolder(
   view: View, root: ViewGroup, private val clickListener : () -> Unit
) : ViewHolder<AddCardHolder.Companion.AddCardHolderData>(view, root) {

    /**
     * Casts the base holder's binding to the button binding; the cast fails on first use if the
     * inflated layout differs.
     */
    private val binding by lazy {
        (this as ViewHolder<*>).binding as PaymentAddCardButtonBinding
    }

    companion object {
        object AddCardHolderData
    }

    override fun onBind(part: Any?) {
        val data = part as Companion.AddCardHolderData
        binding.accentButton.binding.content.setOnClickListenerWithDebounce {
            clickListener.invoke()
        }
    }
}

/*
 * Binds the referral row by attaching debounced tap handlers to the invite and promo sub-views,
 * which call clickListenerInvite and clickListenerPromo. The row data is a single object with no
 * fields.
 */
package lime.taxi.key.lib.ngui.choosepayment.adapter

import android.view.View
import android.view.ViewGroup
import lime.taxi.key.lib.databinding.ReferralItemBinding
import lime.taxi.key.lib.ngui.adapter.other.ViewHolder
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

class ReferralHolder(view: View,
                     root: ViewGroup,
                     private val clickListenerInvite: () -> Unit,
                     private val clickListenerPromo: () -> Unit
) : ViewHolder<ReferralHolder.Companion.RefferalHolderData>(view, root) {
    companion object {
        object RefferalHolderData
    }

    private val binding by lazy {
        (this as ViewHolder<*>).binding as ReferralItemBinding
    }

    override fun onBind(part: Any?) {
        // part must be the RefferalHolderData object; any other type throws ClassCastException
        // here.
        val data = part as RefferalHolderData
        // The handlers are set again on each bind, replacing any that a recycled holder already
        // had.
        binding.invite.binding.content.setOnClickListenerWithDebounce {
            clickListenerInvite()
        }
        binding.promo.binding.content.setOnClickListenerWithDebounce {
            clickListenerPromo()
        }
    }
}

/*
 * Displays an address as one or two lines next to a separate action area, and reports taps to an
 * observer. bindAddress fills the lines, hiding the second when it is null or empty, and installs
 * debounced listeners that pass the given position or ident to the observer.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ImagePairBinding
import lime.taxi.key.lib.dao.AddressMapHelper
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

class AddressWithActionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding =
            ImagePairBinding.inflate(LayoutInflater.from(context), this, true)
    fun bindAddress(address: AddressMapHelper.AddressForMainForm, ident: String, position: Int){
        binding.firstText.text = address.getFirstLine(context)
        val second = address.secondLine
        if (!TextUtils.isEmpty(second)) {
            binding.secondText.text = second
            binding.secondText.visibility = VISIBLE
        } else binding
                .secondText
                .visibility = GONE
        binding.llAddress.setOnClickListenerWithDebounce {
            actionObserver.onPositionSelected(position)
        }
        binding.llAction.setOnClickListenerWithDebounce {
            actionObserver.onIdentSelected(ident)
        }
    }
    /**
     * The listeners read this only when tapped, so it must be assigned before the first tap; an
     * unset value throws UninitializedPropertyAccessException.
     */
    lateinit var actionObserver: IAddressWithAction
    interface IAddressWithAction{
        fun onIdentSelected(ident: String)
        fun onPositionSelected(position: Int)
    }
}

/*
 * Frames a button with a wait state. setWaitMode toggles a container view's visibility and
 * switches the button text between the waiting and normal colors. The label comes from the
 * ButtonWaiting text attribute. Clicks pass through a debounced listener, and the lambda's result
 * is discarded.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.ButtonFrameBinding
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import app.res2.ColorIds
import app.res2.StyleableFlags

class ButtonWaiting(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding = ButtonFrameBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            StyleableFlags.ButtonWaiting, 0, 0
        )
        try {
            binding.btnOk.text = array.getString(StyleableFlags.ButtonWaiting_text)
        } finally {
            array.recycle()
        }

        // Lets child views draw outside this frame's bounds.
        clipChildren = false
    }

    fun setWaitMode(value: Boolean) {
        binding.container.visibility = if (value) View.VISIBLE else View.GONE
        binding.btnOk.setTextColor(
            if (value) ContextCompat.getColor(
                context,
                ColorIds.buttonTextWaiting
            ) else ContextCompat.getColor(context, ColorIds.buttonText)
        )
    }

    fun <T> setBtnClickListener(click: () -> T) {
        binding.btnOk.setOnClickListenerWithDebounce {
            click()
        }
    }

    /**
     * Returns true after setWaitMode(true) and false after setWaitMode(false), because the
     * container visibility follows wait mode.
     */
    fun isVisible(): Boolean {
        return binding.container.visibility == View.VISIBLE
    }
}

/*
 * Frames a borderless button with a wait state. setWaitMode shows a container view and makes the
 * label text transparent, then restores the normal button text color when wait mode ends. The
 * label is read once from the ButtonWaitingBorderless text attribute, and clicks are debounced.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.FramedButtonBinding
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import app.res2.ColorIds
import app.res2.StyleableFlags

class ButtonWaitingBorderless(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    val binding = FramedButtonBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        val array = context.obtainStyledAttributes(
            attrs,
            StyleableFlags.ButtonWaitingBorderless, 0, 0
        )
        try {
            binding.btnOk.text = array.getString(StyleableFlags.ButtonWaitingBorderless_text)
        } finally {
            array.recycle()
        }
    }

    fun setWaitMode(value: Boolean) {
        binding.container.visibility = if (value) View.VISIBLE else View.GONE
        // Only the color changes, not the text or its visibility, so the label keeps its space in
        // the layout while it is transparent.
        binding.btnOk.setTextColor(
            ContextCompat.getColor(
                context,
                if (value) android.R.color.transparent else ColorIds.buttonText
            )
        )
    }

    fun <T> setBtnClickListener(click: () -> T) {
        binding.btnOk.setOnClickListenerWithDebounce {
            click()
        }
    }
}

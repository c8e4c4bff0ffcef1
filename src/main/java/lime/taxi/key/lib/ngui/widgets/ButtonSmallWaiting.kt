/*
 * Frames a button with a wait state. setWaitMode shows or hides a container view, switches the
 * button text between the waiting and normal colors, and drops the right-hand drawable while
 * waiting. Leaving wait mode restores the drawable recorded by setImageRight, so setImageRight has
 * to be called before wait mode is toggled.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.MaterialButtonFrameBinding
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import app.res2.ColorIds
import app.res2.StyleableFlags

class ButtonSmallWaiting(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * This is declared above init so it exists before init writes the button text; Kotlin runs
     * initializers in declaration order.
     */
    val binding = MaterialButtonFrameBinding.inflate(LayoutInflater.from(context), this, true)

    private var originalImageRight: Drawable? = null

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableFlags.ButtonSmallWaiting, 0, 0)

        try {
            binding.btnOk.text = array.getString(StyleableFlags.ButtonSmallWaiting_text)
        } finally {
            array.recycle()
        }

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
        // Passing null here leaves originalImageRight unchanged. Example: setImageRight(A), then
        // setImageRight(B), then wait on and off shows A, not B.
        setImageRight(if (value) null else originalImageRight)
    }

    // The first drawable set is kept so it can be restored after wait mode
    fun setImageRight(drawable: Drawable?) {
        if (originalImageRight == null) originalImageRight = drawable
        binding.btnOk.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    fun <T> setBtnClickListener(click: () -> T) {
        binding.btnOk.setOnClickListenerWithDebounce {
            click()
        }
    }
}

/*
 * Horizontal layout with the coupon background around a single inflated text view; callers set the
 * message text and may cap the text's width in pixels through setMaxMessageWidth.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.TextViewBinding
import app.res2.DrawableIds

class ChoosedCouponAutomaticallyWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Inflates the text view layout and attaches it to this layout as its only content.
     */
    private val binding=TextViewBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        orientation=HORIZONTAL
        background = ContextCompat.getDrawable(context, DrawableIds.couponBackground)
    }

    fun setMaxMessageWidth(value: Int) {
        binding.textView.maxWidth = value
    }

    fun setMessage(message: String) {
        binding.textView.text = message
    }
}

/*
 * Shows a vehicle image, a tinted secondary icon and a rating text. Debounced taps on the
 * container go to a caller lambda whose result is ignored, and ivAuto exposes the image view so
 * callers can load the picture themselves.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.DualImageItemBinding
import app.res2.ColorIds
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

class AutoInfoWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding = DualImageItemBinding.inflate(LayoutInflater.from(context), this, true)
    val ivAuto: ImageView
        get() = binding.ivAutoCircle
    init {
        binding.secondImageView.setColorFilter(ContextCompat.getColor(context, ColorIds.autoIconTint), PorterDuff.Mode.SRC_IN)
    }

    fun <T> setClickListener(click: () -> T) {
        binding.llContainer.setOnClickListenerWithDebounce {
            click()
        }
    }

    fun setRating(rating: Float) {
        // Uses Float.toString, so 4.5 shows as "4.5" and 5 as "5.0".
        binding.textView.text = rating.toString()
    }
}

/*
 * Shows a card with a tinted icon, a title and a subtitle. setLines fills both lines, hides the
 * subtitle when it is blank after trimming, then hides the whole address block when both texts are
 * empty. setClickListener forwards debounced taps on that block to a caller lambda whose result is
 * dropped.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ImageCardBinding
import app.res2.ColorIds
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

class AddressInfoFrmFromMapWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding = ImageCardBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        binding.image.setColorFilter(ContextCompat.getColor(context, ColorIds.iconTint), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Tests the untrimmed text, so a title of only spaces still keeps the block visible.
     */
    private fun updateVisibility() {
        val title = binding.title.text
        val subtitle = binding.subtitle.text
        if (title.isEmpty() && subtitle.isEmpty()) {
            binding.llAddress.visibility = GONE
        } else {
            binding.llAddress.visibility = VISIBLE
        }
    }

    fun setLines(fistLine: String, secondLine: String) {
        binding.subtitle.visibility = if (secondLine.trim().isEmpty()) GONE else VISIBLE
        binding.title.text = fistLine
        binding.subtitle.text = secondLine
        updateVisibility()
    }

    fun <T> setClickListener(click: () -> T) {
        binding.llAddress.setOnClickListenerWithDebounce { click() }
    }
}

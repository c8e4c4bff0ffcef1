/*
 * Shows a button whose left compound drawable is a tinted coins icon, swapped for an empty
 * drawable while wait mode shows a progress bar. Both drawables are loaded lazily, once per
 * instance, and reused on every toggle. Wait mode also switches the button text color. isVisible
 * reports the progress bar's state rather than this view's own visibility.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.LoadingBinding
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import app.res2.ColorIds
import app.res2.DrawableIds

class ButtonTips : LinearLayout {
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The binding and the lazy delegates are set up before this body runs, since property
        // initializers execute after the super call. The first access here therefore loads and
        // tints the coins icon.
        setImageDrawable(drawableCoins)
    }

    val binding = LoadingBinding.inflate(LayoutInflater.from(context), this, true)

    fun isVisible() =
        binding.progressBar.visibility == View.VISIBLE

    private fun setImageDrawable(drawable: Drawable){
        binding.btnOk.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setWaitMode(value: Boolean) {
        binding.progressBar.visibility = if (value) View.VISIBLE else View.GONE
        binding.btnOk.setTextColor(
            if (value) ContextCompat.getColor(
                context,
                ColorIds.buttonTextWaiting
            ) else ContextCompat.getColor(context, ColorIds.buttonText)
        )
        val drawable = if (value) {
            emptyDrawable
        } else {
            drawableCoins
        }
        setImageDrawable(drawable)
    }


    fun <T> setButtonClickListener(click: () -> T) {
        binding.btnOk.setOnClickListenerWithDebounce {
            click()
        }
    }

    private val drawableCoins by lazy {
        val drawable = requireNotNull(ContextCompat.getDrawable(context, DrawableIds.coins))
        // SRC_IN keeps the icon's shape and paints it entirely in the coinsTint color.
        drawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, ColorIds.coinsTint),
                BlendModeCompat.SRC_IN
            )
        )
        drawable
    }

    private val emptyDrawable by lazy {
        // requireNotNull throws IllegalArgumentException if the resource cannot be loaded.
        val drawable = requireNotNull(ContextCompat.getDrawable(context, DrawableIds.empty))
        drawable
    }

}

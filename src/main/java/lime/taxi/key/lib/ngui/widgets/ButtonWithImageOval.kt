/*
 * Builds an oval card with an icon and a label, styled from the ButtonWithImageOval attributes,
 * plus a pressed look that the caller switches through statePressed. The constructor applies the
 * text, line limits, icon, text color and pixel text size. It then records the resulting label
 * color so that clearing statePressed restores it. statePressed swaps the card background and
 * label color between the pressed and default pairs, and clicks on the card content are debounced.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import core.OrderManager
import app.binding.CardImageBinding
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import app.res2.ColorIds
import app.res2.StyleableFlags

class ButtonWithImageOval : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // In the layout editor preview none of the attributes are applied, and colorTextDefault
        // keeps its initial cardText value.
        if (!isInEditMode) {
            val array = context.obtainStyledAttributes(
                attrs,
                StyleableFlags.ButtonWithImageOval, 0, 0
            )
            try {
                setText(array.getString(StyleableFlags.ButtonWithImageOval_text) ?: "")
                setSingleLine(array.getBoolean(StyleableFlags.ButtonWithImageOval_singleLine, false))
                setMaxLines(array.getInt(StyleableFlags.ButtonWithImageOval_maxLines, -1))
                setIcon(array.getDrawable(StyleableFlags.ButtonWithImageOval_icon))


                // Without a textColor attribute the label falls back to textDefault.
                setTextColor(
                    array.getColor(
                        StyleableFlags.ButtonWithImageOval_textColor,
                        ContextCompat.getColor(context, ColorIds.textDefault)
                    )
                )
                // getDimensionPixelSize already returns pixels, so setTextSize uses PX units. A
                // 14sp attribute at font scale 2.0 arrives as 28. The fallback is dp(14f).
                setTextSize(
                    array.getDimensionPixelSize(
                        StyleableFlags.ButtonWithImageOval_textSize,
                        OrderManager.getInstance().dp(14f)
                    )
                        .toFloat()
                )
                // Reads back the color that was just set, so statePressed = false later restores
                // the attribute color instead of the initial cardText value.
                colorTextDefault = binding.textView.currentTextColor
            } finally {
                array.recycle()
            }
        }
    }

    val colorCardDefault = ContextCompat.getColor(context, ColorIds.cardDefault)
    /**
     * This is set before the constructor body runs and is overwritten there outside edit mode.
     */
    private var colorTextDefault = ContextCompat.getColor(context, ColorIds.cardText)
    val colorCardPressed = ContextCompat.getColor(context, ColorIds.cardPressed)
    val colorTextPressed = ContextCompat.getColor(context, ColorIds.cardText)

    val binding = CardImageBinding.inflate(LayoutInflater.from(context), this, true)



    fun setText(value: String) {
        binding.textView.text = value
    }

    /**
     * Callers must pass pixels, not sp; for example, 28f means 28 pixels regardless of font scale.
     */
    fun setTextSize(value: Float) {
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
    }

    fun setTextColor(color: Int) {
        binding.textView.setTextColor(color)
    }

    fun setIcon(drawable: Drawable?) {
        binding.imageView.setImageDrawable(drawable)
    }

    /**
     * Example: true paints cardText over cardPressed, and false paints colorTextDefault over
     * cardDefault. Nothing here ties this to touch events, so the caller sets it.
     */
    var statePressed: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.content.setCardBackgroundColor(colorCardPressed)
                binding.textView.setTextColor(colorTextPressed)
            } else {
                binding.content.setCardBackgroundColor(colorCardDefault)
                binding.textView.setTextColor(colorTextDefault)
            }
        }

    fun <T> setClickListenter(click: () -> T) {
        binding.content.setOnClickListenerWithDebounce {
            click()
        }
    }

    fun setSingleLine(value: Boolean) {
        binding.textView.isSingleLine = value
    }

    // -1 means the attribute was not set
    fun setMaxLines(value: Int) {
        if (value != -1) binding.textView.maxLines = value
    }
}

/*
 * Wraps an inflated card layout as a compound button. The constructor reads the ButtonOvalAccent
 * styled attributes and pushes the text, single-line and max-lines values into the title view.
 * Clicks on the content view go through a debounced listener. The binding is ready before the
 * constructor body runs, because property initializers execute right after the super call.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.CardItemBinding2
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import app.res2.StyleableFlags

class ButtonOvalAccent : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val array = context.obtainStyledAttributes(
            attrs,
            StyleableFlags.ButtonOvalAccent, 0, 0
        )
        try {
            setText(array.getString(StyleableFlags.ButtonOvalAccent_text) ?: "")
            setSingleLine(array.getBoolean(StyleableFlags.ButtonOvalAccent_singleLine, false))
            setMaxLines(array.getInt(StyleableFlags.ButtonOvalAccent_maxLines, -1))
        } finally {
            array.recycle()
        }
    }

    val binding = CardItemBinding2.inflate(LayoutInflater.from(context), this, true)

    fun setText(value: String) {
        binding.titleText.text = value
    }

    /**
     * The listener goes only on the content view, and the lambda's result is discarded.
     */
    fun <T> setClickListenter(click: () -> T) {
        binding.content.setOnClickListenerWithDebounce {
            click()
        }
    }

    fun setSingleLine(value: Boolean) {
        binding.titleText.isSingleLine = value
    }

    // -1 means the attribute was not set
    fun setMaxLines(value: Int) {
        if (value != -1) binding.titleText.maxLines = value
    }
}

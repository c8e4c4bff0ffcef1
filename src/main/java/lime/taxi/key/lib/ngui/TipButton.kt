package lime.taxi.key.lib.ngui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

/**
 * One tip variant in the row of tip buttons; its style (first, middle, last) comes with the
 * themed context it is built with.
 */
class TipButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatButton(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Marks the chosen variant; the selected drawable state shows it.
     */
    fun setIsButtonSelected(selected: Boolean) {
        isSelected = selected
    }
}

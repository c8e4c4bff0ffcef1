/*
 * Draws a single numeric digit cell for a code entry row: a fixed 35dp bold, centred field with no
 * cursor, showing a button background only while it is empty.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import core.OrderManager
import app.res2.ColorIds
import app.res2.DrawableIds

class PasswordEditText : AppCompatEditText {

    constructor(context: Context, paramAttributeSet: AttributeSet?) : super(context, paramAttributeSet) {
        // The background is chosen from the text at the moment of the call; later edits do not
        // change it unless updateBackground is called again.
        updateBackground()

        gravity = Gravity.CENTER
        includeFontPadding = false
        isCursorVisible = false
        inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter limits the field to one character, so each cell holds one digit.
        filters = arrayOf<InputFilter>(LengthFilter(1))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f)
        setTypeface(getTypeface(), Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, ColorIds.text_secondary))

        // The field is not clickable, but it can still receive text through input or through code.
        isClickable = false

        // Both WRAP_CONTENT sizes are replaced below by a fixed 35dp square with 4dp
        // margins.
        val viewGroupLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Converts dp to pixels through OrderManager. The result is used for all four margins.
        val dp = dpToPx(4f)
        viewGroupLayoutParams.setMargins(dp, dp, dp, dp)
        val dp1 = dpToPx(35f)
        viewGroupLayoutParams.height = dp1
        viewGroupLayoutParams.width = dp1

        setPadding(0, 0, 0, 0)
        layoutParams = viewGroupLayoutParams
    }

    private fun dpToPx(dp: Float): Int {
        return OrderManager.getInstance().dp(dp)
    }

    /**
     * Shows the knock_button_normal drawable while the field is empty and no background once a
     * digit is present.
     */
    public fun updateBackground() {
        if (!TextUtils.isEmpty(this.text)) {
            background = null
        } else {
            background = ContextCompat.getDrawable(context, DrawableIds.knock_button_normal)
        }
    }
}

/*
 * Shows a vehicle number. The whole widget is hidden for null or empty input, and the inner layout
 * is shown only when the number matches one of the two patterns below.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.NestedItemBinding
import java.util.regex.Pattern

class AutoNumberWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding = NestedItemBinding.inflate(LayoutInflater.from(context), this, true)
    // Letter, three digits, two letters, then a two- or three-digit region code
    private val regionNumberPattern = "^([а-яА-Я]\\d\\d\\d[а-яА-Я][а-яА-Я])(\\d\\d\\d?)$"
    // Letter, three digits, two letters, without a region code
    private val numberPattern = "^([а-яА-Я]\\d\\d\\d[а-яА-Я][а-яА-Я])$"

    fun setNumber(autoNum: String?) {
        if (autoNum != null && autoNum.isNotEmpty()) {
            // Pattern.matches needs the full string to match, so input with spaces or Latin
            // letters fails both checks. It is still shown as plain text, with the inner layout
            // gone.
            if (Pattern.matches(regionNumberPattern, autoNum) || Pattern.matches(numberPattern, autoNum)) {
                binding.innerLayout.visibility = VISIBLE
            } else binding.innerLayout.visibility = GONE
            binding.titleView.text = autoNum
            binding.outerLayout.visibility = VISIBLE
        } else binding.outerLayout.visibility = GONE
    }
}

/*
 * Builds a payment-method row with an optional icon, a title and an optional subtitle. Their
 * initial values come from the PayItemWidget XML attributes, and the setters can change them
 * later. The icon and subtitle views are hidden whenever their value is null, or empty in the case
 * of the subtitle.
 */
package lime.taxi.key.lib.ngui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.binding.ImageTitleRowBinding
import app.res2.StyleableFlags

class PayItemWidget : LinearLayout {
    val binding: ImageTitleRowBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ImageTitleRowBinding.inflate(LayoutInflater.from(context), this, true)
        // This must follow the inflate call, because the setters it calls write into the binding.
        setStyle(attrs)
        binding.titleView.includeFontPadding = false
        binding.subtitleView.includeFontPadding = false
    }

    fun setFirstLine(text: String?) {
        binding.titleView.text = text
    }

    fun setIcon(d: Drawable?) {
        // A null drawable hides the image view, so the row takes no space for an icon.
        if (d == null) {
            binding.imageView.visibility = GONE
        } else {
            binding.imageView.visibility = VISIBLE
        }
        binding.imageView.setImageDrawable(d)
    }

    fun setSecondLine(text: String?) {
        // Null and empty text are treated alike: the view is hidden and its old text is cleared.
        if (text == null || "" == text) {
            binding.subtitleView.visibility = GONE
            binding.subtitleView.text = null
        } else {
            binding.subtitleView.visibility = VISIBLE
            binding.subtitleView.text = text
        }
    }

    @SuppressLint("ResourceType")
    fun setStyle(attrs: AttributeSet?) {
        val a: TypedArray =
            getContext().obtainStyledAttributes(attrs, StyleableFlags.PayItemWidget, 0, 0)
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            setFirstLine(a.getString(StyleableFlags.PayItemWidget_firstLine))
            setSecondLine(a.getString(StyleableFlags.PayItemWidget_secondLine))
            setIcon(a.getDrawable(StyleableFlags.PayItemWidget_icon))
        } finally {
            a.recycle()
        }
    }
}

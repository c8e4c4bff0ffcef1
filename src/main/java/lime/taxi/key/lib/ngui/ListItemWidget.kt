/*
 * A list row view that inflates a binding with a header, first, added and second text line plus an
 * icon and a chevron image. The constructor fills the row from the layout's own attributes and
 * then reads theme colours and the selectable background, storing the default colours used when a
 * colour setter gets null. setAddress maps an address item onto the row, and the companion's
 * create and createOrReuse build rows for adapters. Empty header or second lines collapse with
 * GONE, a missing icon only hides with INVISIBLE, and a missing chevron collapses.
 */
package lime.taxi.key.lib.ngui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.res2.ColorIds
import app.res2.DrawableIds
import app.res2.StyleableFlags

import app.binding.ImageTextBinding2
import lime.taxi.key.lib.ngui.address.IAddressListItem

@SuppressLint("ResourceType")
class ListItemWidget : LinearLayout {
    val binding: ImageTextBinding2

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = ImageTextBinding2.inflate(inflater, this, true)

        // Each missing attribute reaches its setter as null, which clears or hides that part;
        // recycle in finally releases the TypedArray even if a setter throws.
        context.obtainStyledAttributes(attrs, StyleableFlags.listItemAddressWidget, 0, 0).apply {
            try {
                setFirstLine(getString(StyleableFlags.listItemAddressWidgetFirstLine))
                setFirstLineAdd(getString(StyleableFlags.listItemAddressWidgetFirstLineAdd))
                setSecondLine(getString(StyleableFlags.listItemAddressWidgetSecondLine))
                setHeaderLine(getString(StyleableFlags.listItemAddressWidgetHeaderLine))
                setIcon(getDrawable(StyleableFlags.listItemAddressWidgetIcon))
                setChevronIcon(getDrawable(StyleableFlags.listItemAddressWidgetChevronIcon))
            } finally {
                recycle()
            }
        }


        // Indexes 0, 1 and 2 below follow the order of this array, and both colours fall back to
        // ColorIds.defaultText.
        context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.textColorPrimary,
                android.R.attr.textColorSecondary,
                android.R.attr.selectableItemBackground
            ), 0, 0
        ).apply {
            try {
                defaultTextColor = getColor(0, ContextCompat.getColor(context, ColorIds.defaultText))
                // Passing null makes the first line use the default colour just read.
                setFirstLineTextColor(null)
                binding.secondText.setTextColor(defaultTextColor)

                secondaryTextColor = getColor(1, ContextCompat.getColor(context, ColorIds.defaultText))
                // The secondary colour tints both the icon and the chevron.
                binding.secondImage.setColorFilter(secondaryTextColor, PorterDuff.Mode.SRC_IN)
                binding.firstImage.setColorFilter(secondaryTextColor, PorterDuff.Mode.SRC_IN)

                // When the background is missing the id is 0, and setBackgroundResource(0) leaves
                // the row without a background.
                setBackgroundResource(getResourceId(2, 0))
            } finally {
                recycle()
            }
        }
    }

    val textContainer: View
        get() = binding.llTextArea

    /**
     * Header gets the name, first line the city and second line the street; the item is stored as
     * the view tag so it can be read back from the row. Chevron and colours are left untouched, so
     * a reused row keeps its earlier settings.
     */
    fun setAddress(item: IAddressListItem) {
        setHeaderLine(item.name)
        setFirstLine(item.city)
        setSecondLine(item.street)
        val icon: Int? = item.icon
        icon?.let {
            setIcon(ContextCompat.getDrawable(context, it))
        } ?: run {
            setIcon(null)
        }
        tag = item
    }


    fun setChevronIcon(d: Drawable?) {
        // GONE frees the chevron's space, unlike setIcon, whose INVISIBLE keeps the icon's space
        // so the text does not shift.
        binding.firstImage.visibility = if (d == null) GONE else VISIBLE
        binding.firstImage.setImageDrawable(d)
    }

    fun setFirstLine(text: String?) {
        binding.firstText.text = text
    }

    fun setFirstLineAdd(text: String?) {
        binding.secondText.text = text
    }

    /**
     * Null restores the primary colour read in the constructor.
     */
    fun setFirstLineTextColor(color: Int?) {
        val textColor = color ?: defaultTextColor
        binding.firstText.setTextColor(textColor)
    }

    fun setHeaderLine(text: String?) {
        // Null and empty text both hide the header and clear its text.
        if (text == null || "" == text) {
            binding.thirdText.visibility = GONE
            binding.thirdText.text = null
        } else {
            binding.thirdText.visibility = VISIBLE
            binding.thirdText.text = text
        }
    }

    fun setIcon(d: Drawable?) {
        binding.secondImage.visibility = if (d == null) INVISIBLE else VISIBLE
        binding.secondImage.setImageDrawable(d)
    }

    fun setIvChevronColorFilter(color: Int) {
        binding.firstImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setSecondLine(text: String?) {
        if (text == null || "" == text) {
            binding.fourthText.visibility = GONE
            binding.fourthText.text = null
        } else {
            binding.fourthText.visibility = VISIBLE
            binding.fourthText.text = text
        }
    }

    /**
     * Shows the count beside the first line; zero or less shows nothing.
     */
    fun setUnreadCount(count: Int) {
        setFirstLineAdd(if (count > 0) count.toString() else null)
    }

    /**
     * Null restores the secondary colour read in the constructor.
     */
    fun setSecondLineTextColor(color: Int?) {
        val textColor = color ?: secondaryTextColor
        binding.fourthText.setTextColor(textColor)
    }

    companion object {
        fun create(context: Context, item: IAddressListItem): ListItemWidget {
            val widget = ListItemWidget(context, null)
            widget.setAddress(item)
            return widget
        }

        /**
         * A convertView is reused only if it is already a ListItemWidget; only newly built rows
         * get the chevron drawable, and reused rows keep whatever chevron they had.
         */
        fun createOrReuse(
            context: Context,
            item: IAddressListItem,
            convertView: View?
        ): ListItemWidget {
            val widget: ListItemWidget
            if (convertView is ListItemWidget) {
                widget = convertView
                widget.setAddress(item)
            } else {
                widget = create(context, item)
                widget.setChevronIcon(ContextCompat.getDrawable(context, DrawableIds.chevron))
            }
            return widget
        }
    }

    /**
     * Both colours are 0 until the constructor reads them from the theme.
     */
    private var defaultTextColor = 0
    private var secondaryTextColor = 0
}

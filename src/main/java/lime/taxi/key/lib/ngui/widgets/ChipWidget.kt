/*
 * Shows one rate topic as a Material chip: assigning rateTopic writes its name into the chip's
 * text and its idx into the chip's tag, so listeners can read the tag back. Property initializers
 * run before the constructor body, so the initial value skips the setter, and the constructor
 * assigns the default again once binding exists. setStyle swaps the chip's drawable and then
 * pushes the current topic to the chip again.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.binding.ChipBinding
import app.res2.StringIds
import com.google.android.material.chip.ChipDrawable
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamRateTopic

class ChipWidget : LinearLayout {
    val binding: ChipBinding
    private val defaultRateTopic = ParamRateTopic(-1, resources.getString(StringIds.defaultRateTopicName))
    var rateTopic = defaultRateTopic
        set(value) {
            field = value
            binding.chip.text = value.name
            // Until a real topic is set, the tag holds the default topic's idx of -1.
            binding.chip.tag = value.idx
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ChipBinding.inflate(LayoutInflater.from(context), this)
        rateTopic = defaultRateTopic
        clipChildren = false
    }

    fun setCheckedChangeListener(checkedChangeListener: CompoundButton.OnCheckedChangeListener) {
        binding.chip.setOnCheckedChangeListener(checkedChangeListener)
    }

    fun <T> setOnChipClickListener(click: () -> T) {
        binding.chip.setOnClickListenerWithDebounce {
            click()
        }
    }

    fun setStyle(style: Int) {
        val chipDrawable = ChipDrawable.createFromAttributes(context, null, 0, style)
        binding.chip.setChipDrawable(chipDrawable)
        // reapplies text and tag to the restyled chip
        rateTopic = rateTopic
    }
}

/*
 * Shows the order-wishes button with a count of applied wishes, and switches it to a warning look
 * when the order being composed holds wishes that the current cost estimate reports as unknown.
 * updateLabel reads the order and the estimate from OrderManager, counts the wishes and sets the
 * state. The state setter swaps the icon and the label colour. Clicks go to the host fragment
 * given by setParams, which must be called before any click or dialog call, since the fragment is
 * lateinit. The unknown-features dialog reports back through onClickRemove.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.binding.ImageLinearBinding
import core.OrderManager
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import app.res2.ColorIds
import app.res2.DrawableIds
import app.res2.StringIds

import lime.taxi.key.lib.ngui.DialogFragmentUnknownFeatures
import lime.taxi.key.lib.ngui.formdata.FormDataManager
import lime.taxi.key.lib.ngui.frmMainWithMap
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamFeatureInfo

/**
 * Implements ClickRemove so that the unknown-features dialog created here can call back into this
 * widget.
 */
class OrderWishesWidget: LinearLayout, DialogFragmentUnknownFeatures.ClickRemove {
    enum class STATE_WIDGET{
        NORMAL,
        UNKNOWN_FEATURES
    }

    val binding: ImageLinearBinding
    private val defaultLabel: String
    private val normalIcon: Drawable?
    private val unknownFeaturesIcon: Drawable?
    private var unknownFeaturesDialog: DialogFragmentUnknownFeatures? = null

    /**
     * Accessing this before setParams throws UninitializedPropertyAccessException.
     */
    private lateinit var fragment: frmMainWithMap

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        defaultLabel = context.resources.getString(StringIds.order_wishes)
        normalIcon = ContextCompat.getDrawable(context, DrawableIds.ic_menu_lamp)
        unknownFeaturesIcon = ContextCompat.getDrawable(context, DrawableIds.ic_info_24)
        binding = ImageLinearBinding.inflate(LayoutInflater.from(context), this, true)
        // Tints both icons once, before either is shown.
        applyThemeColors()
        // The click handler needs the host fragment, so it is not installed in the layout editor
        // preview.
        if(!isInEditMode){
            binding.llContainer.setOnClickListenerWithDebounce {
                if(state == STATE_WIDGET.NORMAL){
                    fragment.showWishes()
                }else{
                    showUnknownFeaturesDialog(false)
                }

            }
        }
        // These set the NORMAL look directly, because state already starts as NORMAL and its
        // setter returns early when the value does not change.
        binding.icon.setImageDrawable(normalIcon)
        binding.label.setTextColor(ContextCompat.getColor(context, ColorIds.text_secondary))
    }

    private var state: STATE_WIDGET = STATE_WIDGET.NORMAL
        set(value) {
            // Skips redrawing when updateLabel sets the same state again.
            if(field == value) return
            field = value
            when(value){
                STATE_WIDGET.NORMAL -> {
                    binding.icon.setImageDrawable(normalIcon)
                    binding.label.setTextColor(ContextCompat.getColor(context, ColorIds.text_secondary))
                }
                STATE_WIDGET.UNKNOWN_FEATURES -> {
                    binding.icon.setImageDrawable(unknownFeaturesIcon)
                    binding.label.setTextColor(ContextCompat.getColor(context, ColorIds.red))
                }
            }
        }

    val isUnknownFeatures: Boolean
        get() = state == STATE_WIDGET.UNKNOWN_FEATURES

    fun applyThemeColors() {
        // Index 1 of this array is textColorSecondary; the other two entries are requested but not
        // read.
        val a = context.obtainStyledAttributes(
            null, intArrayOf(
                android.R.attr.textColorPrimary,
                android.R.attr.textColorSecondary,
                android.R.attr.selectableItemBackground
            ), 0, 0
        )
        // Falls back to text_secondary when the theme has no secondary text colour.
        val normalColor = a.getColor(1, ContextCompat.getColor(context, ColorIds.text_secondary))
        a.recycle()

        val redColor = ContextCompat.getColor(context, ColorIds.red)
        // SRC_IN keeps each icon's shape and paints it in the single colour, grey-like for normal
        // and red for unknown features.
        normalIcon?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(normalColor, BlendModeCompat.SRC_IN))
        unknownFeaturesIcon?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(redColor, BlendModeCompat.SRC_IN))
    }


    /**
     * Called by the dialog after its remove action: in create-order mode the order is submitted,
     * otherwise the wishes screen opens.
     */
    override fun onClickRemove(modeCreateOrder: Boolean) {
        if (modeCreateOrder)
            fragment.createOrder()
        else
            fragment.showWishes()
    }

    /**
     * Returns true whenever the state is UNKNOWN_FEATURES, even if the dialog is already on
     * screen, so a caller such as order creation can stop. It returns false in NORMAL so the
     * caller can go on.
     */
    fun showUnknownFeaturesDialog(modeCreateOrder: Boolean): Boolean {
        if (isUnknownFeatures) {
            // One dialog instance is created lazily and then reused on later calls.
            if (unknownFeaturesDialog == null) {
                unknownFeaturesDialog = DialogFragmentUnknownFeatures().apply {
                    setClickRemoveListener(this@OrderWishesWidget)
                }
            }

            unknownFeaturesDialog?.let {
                // The isAdded check prevents showing the same fragment twice, which
                // FragmentManager would reject.
                if (!it.isAdded()) {
                    it.setModeCreateOrder(modeCreateOrder)
                    it.show(fragment.getParentFragmentManager(), "DialogFragmentUnknownFeatures")
                }
            }
            return true
        }
        return false
    }

    fun setParams(fragment: frmMainWithMap) {
        this.fragment = fragment
    }

    fun updateLabel() {
        // The !! throws if there is no order being composed.
        val order = OrderManager.getInstance().getAppManager().getComposingOrderData()!!
        val estimCostInfoOrder = OrderManager.getInstance().getAppManager().getEstimCostInfo()
        val features = FormDataManager
        // Counts one point for a visible, non-empty comment. For example, with a comment, 2
        // unknown wishes, 1 selected wish and an end time, the count is 1+2+1+1=5 and the label
        // reads defaultLabel followed by "(5)", with no space.
        var count = if (!features.isCommentHidden() && !TextUtils.isEmpty(order.getComment())) 1 else 0
        // With no cost estimate the state is left unchanged, and only the comment and the end time
        // are counted.
        if(estimCostInfoOrder != null){
            // неизвестные пожелания из списка
            val unknownFeatures = order.getUnknownFeaturesList(estimCostInfoOrder.getFeatureInfoList())
            if(unknownFeatures.size != 0){
                state = STATE_WIDGET.UNKNOWN_FEATURES
                count += unknownFeatures.size
            }else{
                state = STATE_WIDGET.NORMAL
            }

            // выделенные пожелания
            val listFeatures: List<ParamFeatureInfo> = estimCostInfoOrder.getFeatureInfoList()
            for(feature in listFeatures){
                // Each listed feature adds at most one, however many selected entries share its
                // idx.
                if(order.selectedFeatures.any { it.idx == feature.getIdx() }) count++
            }
        }

        // задано время окончания
        if(order.getEndTime() != null) count++
        if(count == 0){
            binding.label.setText(defaultLabel)
        }else{
            binding.label.text = defaultLabel + "(" + count + ")"
        }
    }
}

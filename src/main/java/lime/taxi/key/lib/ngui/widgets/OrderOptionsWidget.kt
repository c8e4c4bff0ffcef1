package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import java.math.BigDecimal

import app.binding.ImageTitleRowBinding
import app.res2.DrawableIds
import core.OrderManager
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoCheckOrder
import lime.taxi.key.lib.R

/**
 * The order form's row of car options; its companion formats an option's cost for display.
 */
class OrderOptionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One entry per estimate of the server's check: the option's icon, name and price; the
     * chosen option's entry is marked. A tap hands that entry's estimate to onClick.
     */
    fun bindOptions(
        estimates: List<ParamEstimCostInfoCheckOrder>?,
        chosen: ParamEstimCostInfoCheckOrder?,
        onClick: (ParamEstimCostInfoCheckOrder) -> Unit
    ) {
        removeAllViews()
        for (estimate in estimates.orEmpty()) {
            val entry = ImageTitleRowBinding.inflate(LayoutInflater.from(context), this, false)
            entry.imageView.setImageResource(getIconResource(estimate.icon ?: ""))
            entry.titleView.text = estimate.optionname
            entry.subtitleView.text = formatCost(context, estimate)
            if (estimate.optionid == chosen?.optionid) entry.root.setBackgroundResource(R.drawable.bg_order_selected)
            entry.root.setOnClickListenerWithDebounce { onClick(estimate) }
            addView(entry.root, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    companion object {
        /**
         * The discounted cost when there is one, as a fixed or an estimated cost. A zero cost
         * shows costStub, or nothing.
         */
        @JvmStatic
        fun formatCost(context: Context, costInfo: ParamEstimCostInfoCheckOrder): String {
            // compareTo rather than equals, because BigDecimal.equals is scale-sensitive.
            if (costInfo.cost.compareTo(BigDecimal.ZERO) == 0) return costInfo.costStub ?: ""
            val costFormat = if (costInfo.isFixedCost) R.string.cost_fixed else R.string.cost_estimated
            return context.getString(costFormat, formatMoney(costInfo.costWithDiscount ?: costInfo.cost))
        }

        /**
         * The cost before the discount, shown beside the discounted one; null without a discount.
         */
        @JvmStatic
        fun formatNote(context: Context, costInfo: ParamEstimCostInfoCheckOrder): String? {
            if (costInfo.costWithDiscount == null || costInfo.cost.compareTo(BigDecimal.ZERO) == 0) return null
            return formatMoney(costInfo.cost)
        }

        private fun formatMoney(amount: BigDecimal): String =
            OrderManager.getInstance().settings.formatters.services.format(amount)
    }
}

/**
 * Maps an option icon name to a drawable id. Matching is exact and case-sensitive; an unknown or
 * empty name, including custom numbers above 20 or written without the leading zero, falls back to
 * iconDefault.
 */
fun getIconResource(iconName: String): Int {
    return when (iconName) {
        "normal" -> DrawableIds.iconNormal
        "special" -> DrawableIds.iconSpecial
        "cargo" -> DrawableIds.iconCargo
        "gazelle" -> DrawableIds.iconGazelle
        "loaders" -> DrawableIds.iconLoaders
        "fourgon" -> DrawableIds.iconFourgon
        "business" -> DrawableIds.iconBusiness
        "priority" -> DrawableIds.iconPriority
        "delivery" -> DrawableIds.iconDelivery
        "road_assistance" -> DrawableIds.iconRoadAssistance
        "group" -> DrawableIds.iconGroup
        "comfort" -> DrawableIds.iconComfort
        "manipulator" -> DrawableIds.iconManipulator
        "minivan" -> DrawableIds.iconMinivan
        "custom01" -> DrawableIds.iconCustom01
        "custom02" -> DrawableIds.iconCustom02
        "custom03" -> DrawableIds.iconCustom03
        "custom04" -> DrawableIds.iconCustom04
        "custom05" -> DrawableIds.iconCustom05
        "custom06" -> DrawableIds.iconCustom06
        "custom07" -> DrawableIds.iconCustom07
        "custom08" -> DrawableIds.iconCustom08
        "custom09" -> DrawableIds.iconCustom09
        "custom10" -> DrawableIds.iconCustom10
        "custom11" -> DrawableIds.iconCustom11
        "custom12" -> DrawableIds.iconCustom12
        "custom13" -> DrawableIds.iconCustom13
        "custom14" -> DrawableIds.iconCustom14
        "custom15" -> DrawableIds.iconCustom15
        "custom16" -> DrawableIds.iconCustom16
        "custom17" -> DrawableIds.iconCustom17
        "custom18" -> DrawableIds.iconCustom18
        "custom19" -> DrawableIds.iconCustom19
        "custom20" -> DrawableIds.iconCustom20
        else -> DrawableIds.iconDefault
    }
}

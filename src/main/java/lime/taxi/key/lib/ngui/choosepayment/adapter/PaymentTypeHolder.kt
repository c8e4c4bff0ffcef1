/*
 * Binds one row of a payment-method radio list, which can be cash, a contract or a bound card.
 * onBind chooses the margin, icon, title, extra labels and long-click handling for the row's kind.
 * It then checks the radio from the user's stored last payment variant, but only when the order
 * being composed has a refid equal to orderRefId. The companion's selectedData is shared by every
 * holder: each bind that checks a row stores that row, and a later user check passes the new row
 * and that stored row to clickListener.
 */
package lime.taxi.key.lib.ngui.choosepayment.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import core.OrderManager
import lime.taxi.key.lib.databinding.RbPaymentTypeItemBinding
import lime.taxi.key.lib.ngui.adapter.other.ViewHolder
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo
import lime.taxi.taxiclient.webAPIv2.ParamRespCheckOrder
import app.res2.ColorIds
import app.res2.DrawableIds
import app.res2.StringIds
import app.order.ComposingManager
import lime.taxi.key.lib.ngui.ClientApplication
import app.geo.hide
import app.geo.setVisibilityByFlag
import app.geo.show

/**
 * orderRefId limits the pre-checked state to the matching composing order. clickListener receives
 * the row just checked and the previously recorded selection, which may be null.
 */
class PaymentTypeHolder(
    view: View,
    root: ViewGroup,
    private val orderRefId: String,
    private val clickListener: (data: PaymentTypeHolder.Companion.PaymentTypeHolderData, prevData: PaymentTypeHolder.Companion.PaymentTypeHolderData?) -> Unit,
    private val cardLongClickListener: (card: ParamCardBindInfo) -> Unit,
) : ViewHolder<PaymentTypeHolder.Companion.PaymentTypeHolderData>(view, root) {

    companion object {
        /**
         * Lives in the companion, so all holder instances share this one value. It is written only
         * when a bind leaves a row checked and is never cleared here, so it can still point at a
         * row from an earlier bind.
         */
        private var selectedData: PaymentTypeHolderData? = null

        /**
         * Returns the icon resource for the given card type, or [defaultDrawableResId] for any other type.
         */
        fun getIconForType(type: Int, defaultDrawableResId: Int = DrawableIds.defaultCardIcon): Int {
            return when (type) {
                ParamCardBindInfo.CARDTYPE_VISA ->
                    DrawableIds.iconType1
                ParamCardBindInfo.CARDTYPE_MASTERCARD ->
                    DrawableIds.iconType2
                ParamCardBindInfo.CARDTYPE_MAESTRO ->
                    DrawableIds.iconType3
                ParamCardBindInfo.CARDTYPE_MIR ->
                    DrawableIds.iconType4
                else ->
                    defaultDrawableResId
            }
        }

        data class PaymentTypeHolderData(
            val paymentData: PaymentData,
        )

        /**
         * Each of the three subtypes has its own branch in onBind's when, which sets that row's
         * layout and checked rule.
         */
        sealed class PaymentData
        object PaymentTypeCash : PaymentData()
        /**
         * isFirst only toggles the cardInfo view, so that block is shown only on rows built with
         * isFirst true.
         */
        data class PaymentTypeCard(val cardBindInfo: ParamCardBindInfo, val isFirst: Boolean) : PaymentData()
        data class PaymentTypeContract(val respCheckOrder: ParamRespCheckOrder) : PaymentData()
    }

    /**
     * Lazy, so the cast runs on first use in onBind; a base binding of another type would throw
     * ClassCastException there.
     */
    private val binding by lazy {
        (this as ViewHolder<*>).binding as RbPaymentTypeItemBinding
    }
    private val context by lazy {
        view.context
    }
    private val appHolder = OrderManager.getInstance()
    private val userInfo = appHolder.settings.userInfo
    /**
     * Both lists hold one colour for a single state entry, so the tint does not change with the
     * radio's state. onBind swaps between the two lists instead.
     */
    private val checkedColors by lazy {
        ColorStateList(
            arrayOf(
                intArrayOf(
                    ContextCompat.getColor(context, ColorIds.colorChecked)
                )
            ),
            intArrayOf(ContextCompat.getColor(context, ColorIds.colorChecked))
        )
    }
    private val uncheckedColors by lazy {
        ColorStateList(
            arrayOf(
                intArrayOf(
                    ContextCompat.getColor(context, ColorIds.colorUnchecked)
                )
            ),
            intArrayOf(ContextCompat.getColor(context, ColorIds.colorUnchecked))
        )
    }
    private val cashImageDrawable by lazy {
        ContextCompat.getDrawable(context, DrawableIds.cashIcon)
    }

    private val dogovorImageDrawable by lazy {
        ContextCompat.getDrawable(context, DrawableIds.contractIcon)
    }

    /**
     * A getter rather than a stored field, so each read uses the application's current composing
     * manager and its current data.
     */
    private val composingState: ComposingManager
        get() = ClientApplication.getInstance().composingManager

    init {
        setCheckEquality(false)
    }

    override fun onBind(part: Any?) {
        // part must be a PaymentTypeHolderData; any other type throws ClassCastException here.
        val data = part as PaymentTypeHolderData
        when (data.paymentData) {
            is PaymentTypeCash -> {
                binding.cardInfo.hide()
                binding.contractTitle.hide()
                // Reset to 0 on every bind because a recycled holder may have last shown a card
                // row, which sets a 36dp margin.
                val layoutParams = (binding.content.layoutParams as LinearLayout.LayoutParams).also {
                    it.leftMargin = appHolder.dp(0f)
                }
                binding.content.layoutParams = layoutParams
                binding.icon.setImageDrawable(cashImageDrawable)
                binding.icon.setColorFilter(
                    ContextCompat.getColor(context, ColorIds.colorIconTint)
                )
                // A tap anywhere on the content clicks the radio, so the checked-change listener
                // below handles row taps as well as direct radio taps.
                binding.content.setOnClickListenerWithDebounce {
                    binding.radio.performClick()
                }
                // Clears the card long-press handler that a recycled holder may still carry.
                binding.root.setOnLongClickListener(null)
                binding.title.text = context.resources.getString(StringIds.cashPaymentTitle)
                binding.radio.apply {
                    // Detached first so that setting isChecked during the bind does not call
                    // clickListener for a state the user did not pick.
                    setOnCheckedChangeListener(null)
                    // Variants 0 and 1 both count as cash. For example, lastPaymentVariant 1 with
                    // a composing refid other than orderRefId leaves the row unchecked.
                    this.isChecked = ((userInfo.lastPaymentVariant == 1
                        || userInfo.lastPaymentVariant == 0)
                        && composingState.getData().refid == orderRefId)
                    if (this.isChecked) {
                        // Records this row as the previous selection that later checks report.
                        selectedData = data
                    }
                    // The tint is chosen only at bind time. A row the user checks keeps the
                    // unchecked tint until it is bound again.
                    buttonTintList = if (this.isChecked) {
                        checkedColors
                    } else {
                        uncheckedColors
                    }
                    // Fires only on a change to checked. The data it passes is this row, and
                    // selectedData is whatever the last checked bind stored.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            clickListener(data, selectedData)
                        }
                    }
                }

            }

            is PaymentTypeContract -> {
                binding.cardInfo.hide()

                val layoutParams = (binding.content.layoutParams as LinearLayout.LayoutParams).also {
                    it.leftMargin = appHolder.dp(0f)
                }
                binding.content.layoutParams = layoutParams

                binding.icon.setImageDrawable(dogovorImageDrawable)
                binding.icon.setColorFilter(ContextCompat.getColor(context, ColorIds.colorIconTint))
                binding.content.setOnClickListenerWithDebounce {
                    binding.radio.performClick()
                }
                binding.root.setOnLongClickListener(null)
                binding.title.text = data.paymentData.respCheckOrder.predlagdogovorname
                binding.contractTitle.apply {
                    show()
                    // The contract label is shown only in this branch. The cash and card branches
                    // hide it again on recycled holders.
                    text = resources.getString(StringIds.contractPaymentLabel)
                }
                binding.radio.apply {
                    setOnCheckedChangeListener(null)
                    // Only variant 2 selects the contract row, under the same refid condition as
                    // cash.
                    this.isChecked = userInfo.lastPaymentVariant == 2 && composingState.getData().refid == orderRefId
                    if (this.isChecked) {
                        selectedData = data
                    }
                    buttonTintList = if (this.isChecked) {
                        checkedColors
                    } else {
                        uncheckedColors
                    }

                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            clickListener(data, selectedData)
                        }
                    }
                }
            }

            is PaymentTypeCard -> {
                binding.contractTitle.hide()
                binding.cardInfo.setVisibilityByFlag(data.paymentData.isFirst)

                binding.content.setOnClickListenerWithDebounce {
                    binding.radio.performClick()
                }

                // Returning true consumes the long press, so no ordinary click follows it.
                binding
                    .root
                    .setOnLongClickListener {
                        cardLongClickListener(data.paymentData.cardBindInfo)
                        true
                    }

                val layoutParams = (binding.content.layoutParams as LinearLayout.LayoutParams).also {
                    // Card rows are indented by 36dp, while the cash and contract rows reset the
                    // margin to 0.
                    it.leftMargin = appHolder.dp(36f)
                }
                binding.content.layoutParams = layoutParams

                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(context,
                        getIconForType(
                            data.paymentData.cardBindInfo.cardTypeByPan()
                        )
                    )
                )
                // Removes the tint that cash and contract rows apply, so the card brand icon keeps
                // its own colours.
                binding.icon.setColorFilter(null)

                binding.title.text = data.paymentData.cardBindInfo.formattedPan()
                binding.radio.apply {
                    setOnCheckedChangeListener(null)
                    // Needs variant 3 and a lastCardUsed whose bindingId matches this card. With
                    // two cards bound, only the card whose bindingId matches is checked.
                    this.isChecked = userInfo.lastPaymentVariant == 3
                            && userInfo.lastCardUsed != null
                            && userInfo.lastCardUsed.bindingId == data.paymentData.cardBindInfo.bindingId
                            && composingState.getData().refid == orderRefId
                    if (this.isChecked) {
                        selectedData = data
                    }
                    buttonTintList = if (this.isChecked) {
                        checkedColors
                    } else {
                        uncheckedColors
                    }
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            clickListener(data, selectedData)
                        }
                    }
                }
            }
        }
    }
}

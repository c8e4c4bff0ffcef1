/*
 * Binds one coupon row, made of a checkbox, a name and an expiry line, and reports selection
 * through a callback. On each bind, the row reads the composing order from ClientApplication to
 * decide whether this coupon is checked. Checking a box calls clickListener with the new coupon
 * and with the one previously recorded in checkedCoupon. Because checkedCoupon lives in the
 * companion, every holder shares it.
 */
package lime.taxi.key.lib.ngui.choosepayment.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

import lime.taxi.key.lib.databinding.RbCouponItemBinding
import app.res2.ColorIds
import res.IntegerIds
import app.res2.StringIds
import app.order.ComposingManager
import lime.taxi.key.lib.ngui.ClientApplication

import core.OrderManager

import java.text.ParseException
import java.util.Date

import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.ngui.adapter.other.ViewHolder
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamCouponInfo

import app.geo.CrashLogger

class CouponHolder(
    view: View,
    root: ViewGroup,
    private val orderRefId: String,
    private val clickListener: (coupon: ParamCouponInfo?, oldCoupon: ParamCouponInfo?) -> Unit
) : ViewHolder<ParamCouponInfo>(view, root) {

    companion object {
        /**
         * Shared by all holders and set only when a bound row comes up checked. It is never
         * cleared here, so it can still hold a coupon whose row is no longer checked.
         */
        var checkedCoupon: ParamCouponInfo? = null
            private set
    }


    private val binding by lazy {
        (this as ViewHolder<*>).binding as RbCouponItemBinding
    }

    private val context by lazy {
        view.context
    }

    private val orderManager = OrderManager.getInstance()

    private val dateFormat = orderManager.settings.formatters.dateFormat

    private val checkedColors by lazy {
        ColorStateList(
            arrayOf(
                intArrayOf(
                    ContextCompat.getColor(context, ColorIds.checkedColor)
                )
            ), intArrayOf(
                ContextCompat.getColor(context, ColorIds.checkedColor)
            )
        )
    }

    /**
     * Evaluated first in onBind, before this holder changes the expiry colour, so it holds the
     * layout's default colours and can restore them on rebind.
     */
    private val defaultExpiryColors by lazy {
        binding.expiryText.textColors
    }

    private val uncheckedColors by lazy {
        ColorStateList(
            arrayOf(
                intArrayOf(
                    ContextCompat.getColor(context, ColorIds.uncheckedColor)
                )
            ), intArrayOf(
                ContextCompat.getColor(context, ColorIds.uncheckedColor)
            )
        )
    }

    /**
     * Both getters read again on every access, so each bind sees the current composing state.
     */
    private val composingStateManager: ComposingManager
        get() = ClientApplication.getInstance().composingManager

    private val composingOrderData: ComposingOrderData
        get() = composingStateManager.getData()

    override fun onBind(part: Any?) {
        val data = part as ParamCouponInfo
        binding.apply {
            discountLabel.visibility = View.GONE
            // Routes a tap on the row through the checkbox, so it follows the same listener path
            // as a direct tap.
            root.setOnClickListenerWithDebounce {
                checkBox.performClick()
            }
            // A coupon without idx shows only its name. Otherwise the nominal, formatted by the
            // services formatter, comes first as a prefix.
            nameText.text = if (data.idx == null) data.name else "${orderManager.settings.formatters.services.format(data.nominal.toBigDecimal())}. ${data.name}"
            try {
                if (data.dateEnd != null) {
                    expiryText.visibility = View.VISIBLE
                    expiryText.setTextColor(defaultExpiryColors)
                    // Both dates pass through format and parse, so they share the precision of
                    // dateFormat. Integer division by 86,400,000 ms then truncates: a gap of 2.5
                    // days gives 2.
                    val dateActive = requireNotNull(dateFormat.parse(dateFormat.format(data.dateEnd)))
                    val currentDate = requireNotNull(dateFormat.parse(dateFormat.format(Date())))
                    val diff = ((dateActive.time - currentDate.time) / (1000 * 60 * 60 * 24)).toInt()
                    // Fewer days than the expiringDays resource switches to the expiring colour
                    // and adds a days-left prefix. A coupon past its end date gives a negative
                    // diff, so it also takes this branch.
                    if (diff < context.resources.getInteger(IntegerIds.expiringDays)) {
                        expiryText.setTextColor(ContextCompat.getColor(context, ColorIds.expiringColor))
                        expiryText.text = context.resources.getString(StringIds.couponDaysLeft, diff.toString()) + " " + context.resources.getString(StringIds.couponValidUntil, dateFormat.format(data.dateEnd))
                    } else {
                        expiryText.text = context.resources.getString(StringIds.couponValidUntil, dateFormat.format(data.dateEnd))
                    }
                } else {
                    expiryText.visibility = View.GONE
                }
            } catch (e: ParseException) {
                CrashLogger.getInstance().logErrorAndReport("frmCouponWidget parse", e)
            }
            checkBox.apply {
                // Removes the old listener first, so setting isChecked on a recycled row does not
                // fire clickListener.
                setOnCheckedChangeListener { _, _ -> }
                // Checked only when the composing order's refid matches this list's orderRefId and
                // the coupon matches the stored couponId.
                isChecked = composingStateManager.getData().refid == orderRefId && data.isChecked(composingOrderData.couponId)
                if (isChecked) checkedCoupon = data
                // Only a change to checked notifies; unchecking calls nothing. checkedCoupon is
                // passed as the old coupon.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        clickListener.invoke(data, checkedCoupon)
                    }
                }
                // The tint is chosen only at bind time, so a user toggle keeps the old tint until
                // the row is bound again.
                buttonTintList = if (isChecked) checkedColors else uncheckedColors
            }
        }
    }

    init {
        setCheckEquality(false)
    }
}

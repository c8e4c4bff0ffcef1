/*
 * Fills the order details panel of the order progress screen from one ParamRespOrderInfo.
 * bindOrderInfo is the entry point: it writes every value into views reached through
 * parentScreen.lastViewFlipperBinding.content, using private helpers that look up card binds,
 * coupons and features in the OrderManager settings. The address list reuses its inflated rows
 * when the count is unchanged. Those rows share marker drawables that are created on first use and
 * then cached in fields. Car photos are requested through OrderManager.requestAutoPhoto and loaded
 * into an ImageView. The marker and inflation code calls requireContext and requireActivity, so
 * the parent fragment must be attached when binding.
 */
package lime.taxi.key.lib.ngui.orderprogress

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import orderstates.AlterOptionState
import app.order.state2.CancelledState
import core.OrderManager
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import lime.taxi.key.lib.R
import app.geo.CircleBitmapUtils
import app.geo.isVisible
import app.geo.setVisibilityByFlag

import java.math.BigDecimal
import java.text.Format

import lime.taxi.key.lib.ngui.AutoDisplayUtils
import lime.taxi.key.lib.ngui.formdata.FormDataManager
import lime.taxi.key.lib.ngui.formdata.formulations.FormDataFormulations
import lime.taxi.key.lib.ngui.utils.AlertUtils
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo
import lime.taxi.taxiclient.webAPIv2.ParamCouponInfo
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

/**
 * Keeps no view references of its own; each call reads views through the parent screen's current
 * binding.
 */
class BottomSheetDialogOrderInfo(private val parentScreen: frmOrderProgressOnMap) {
	private val appInstance = OrderManager.getInstance()

	/**
	 * Both formats are read from settings on first use, and that object is kept for the life of
	 * this instance.
	 */
	private val timeFormat: Format by lazy { appInstance.getSettings().formatters.dateTimeYearFormat }
	private val arrivedTimeFormat: Format by lazy { appInstance.getSettings().formatters.timeFormat }

	/**
	 * Null until the matching getter runs; after that the same instance is returned on every bind.
	 */
	private var defaultMarkerDrawable: Drawable? = null
	private var lastMarkerDrawable: Drawable? = null

	/**
	 * The card and cash panels are shown one at a time, never both.
	 */
	fun setCardPanelVisible(value: Boolean) = if (value) {
		parentScreen.lastViewFlipperBinding.content.cardInfo.visibility = View.VISIBLE
		parentScreen.lastViewFlipperBinding.content.cashInfo.visibility = View.GONE
	} else {
		parentScreen.lastViewFlipperBinding.content.cardInfo.visibility = View.GONE
		parentScreen.lastViewFlipperBinding.content.cashInfo.visibility = View.VISIBLE
	}

	/**
	 * Matches by equality, so a null bindingId matches a bind whose bindingId is null; the first
	 * match wins.
	 */
	private fun findCardBind(bindingId: String?): ParamCardBindInfo? {
		val list = appInstance.getSettings().listCardBinds
		return list.firstOrNull { it.bindingId == bindingId }
	}

	/**
	 * Returns null when the order has no arrival time, which later hides the arrival row.
	 */
	private fun formatArrivedTime(orderInfo: ParamRespOrderInfo): String? {
		val time = orderInfo.arrivedTime ?: return null

		return arrivedTimeFormat.format(time)
	}

	/**
	 * The explicit null check keeps coupons without an idx from matching; the first match wins.
	 */
	private fun findCoupon(couponId: Int): ParamCouponInfo? =
		appInstance.getSettings().currentConfig.couponList.find { coupon ->
			coupon.idx != null && coupon.idx == couponId
		}

	/**
	 * Follows the order of choosedFeatures and appends the name of every feature whose idx
	 * matches, skipping ids with no match. Example: chosen [3, 1] with features 1 = "A" and 3 =
	 * "B" gives "B, A". It reads estimCostInfo, which bindOrderInfo checks for null first.
	 */
	private fun formatFeatures(orderInfo: ParamRespOrderInfo): String {
		val sb = StringBuilder()
		val choosed = orderInfo.choosedFeatures
		if (choosed != null) {
			var first = true
			choosed.forEach { selectedId ->
				orderInfo.estimCostInfo.featureInfoList.forEach {
					if (it.idx == selectedId) {
						if (!first) sb.append(", ")
						sb.append(it.name)
						first = false
					}
				}
			}
		}
		return sb.toString()
	}

	/**
	 * Precedence: contract name first, then the card (formatted masked PAN, or a generic card
	 * label), then cash. bindOrderInfo picks the background with the same precedence.
	 */
	private fun formatPayment(orderInfo: ParamRespOrderInfo): String {
		val sb = StringBuilder()
		if (orderInfo.dogovorname != null) {
			sb.append(orderInfo.dogovorname)
		} else {
			if (orderInfo.isWithcardpayment) {
				val card = findCardBind(orderInfo.bindingid)
				if (card != null && card.maskedPan != null) {
					sb.append(card.formattedPan())
				} else {
					sb.append(parentScreen.getString(R.string.payment_card))
				}
			} else {
				sb.append(parentScreen.getString(R.string.payment_cash))
			}
		}
		return sb.toString()
	}

	private fun formatAutoModel(orderInfo: ParamRespOrderInfo): String = AutoDisplayUtils.getAutoModelWithColor(orderInfo.autoinfo)

	/**
	 * The bonus label and coupon label are joined with no separator. A couponid not found in the
	 * coupon list adds nothing.
	 */
	private fun formatBonusAndCoupon(orderInfo: ParamRespOrderInfo): String {
		val sb = StringBuilder()
		if (orderInfo.isbonustrip) {
			sb.append(parentScreen.getString(R.string.bonus_trip))
		}
		val couponId = orderInfo.couponid
		if (couponId != null) {
			val coupon = findCoupon(couponId)
			if (coupon != null) {
				val formatters = OrderManager.getInstance().getSettings().formatters
				sb.append(parentScreen.getString(R.string.coupon_discount, formatters.services.format(BigDecimal.valueOf(coupon.nominal))))
			}
		}
		return sb.toString()
	}

	/**
	 * Shows the prefix plus the date and year for a scheduled order, otherwise the no-time label.
	 */
	private fun formatPredvarTime(orderInfo: ParamRespOrderInfo): String {
		val date = orderInfo.predvarTime
		return if (date != null) {
			parentScreen.getString(R.string.predvar_time_prefix) + timeFormat.format(date)
		} else {
			parentScreen.getString(R.string.predvar_time_none)
		}
	}

	/**
	 * Rows are rebuilt only when the count of child views differs from the count of addresses.
	 * Otherwise the existing rows are rebound in place, and the child at index i shows address i.
	 */
	private fun updateAddressList(orderInfo: ParamRespOrderInfo) {
		if (orderInfo.addressList.size != parentScreen.lastViewFlipperBinding.content.addressList.childCount) {
			parentScreen.lastViewFlipperBinding.content.addressList.removeAllViews()

			for (i_view in orderInfo.addressList) {
				// Inflated with no parent, which is the reason for the lint suppression, and then
				// added to the list.
				@SuppressLint("InflateParams") val layout: View = parentScreen.requireActivity().layoutInflater.inflate(R.layout.item_order_address, null)
				parentScreen.lastViewFlipperBinding.content.addressList.addView(layout)
			}
		}

		for (addressInfo in orderInfo.addressList) {
			val layout = parentScreen.lastViewFlipperBinding.content.addressList.getChildAt(orderInfo.addressList.indexOf(addressInfo))
			// Identity comparison with the last element. A single address gets the default marker,
			// not the last one.
			if (addressInfo === orderInfo.addressList.last() && orderInfo.addressList.size != 1) {
				val marker = layout.findViewById<ImageView>(R.id.address_marker)!!
				marker.background = getLastMarkerDrawable()
			} else {
				val marker = layout.findViewById<ImageView>(R.id.address_marker)!!
				marker.background = getDefaultMarkerDrawable()
			}

			val txtAddress = layout.findViewById<TextView>(R.id.address_text)!!
			txtAddress.text = addressInfo.address

			// A single address is both first and last, so both connector lines are hidden.
			if (addressInfo === orderInfo.addressList.first()) {
				layout.findViewById<ImageView>(R.id.address_line_top)!!.visibility = View.INVISIBLE
			}

			if (addressInfo === orderInfo.addressList.last()) {
				layout.findViewById<ImageView>(R.id.address_line_bottom)!!.visibility = View.INVISIBLE
			}
		}
	}

	/**
	 * Returns without touching any view when the dialog is absent or estimCostInfo is null. The
	 * code below relies on estimCostInfo being non-null.
	 */
	fun bindOrderInfo(orderInfo: ParamRespOrderInfo) {
		if (parentScreen.getDialogOrderInfo() == null || orderInfo.estimCostInfo == null) {
			return
		}

		parentScreen.lastViewFlipperBinding.content.paymentText.text = formatPayment(orderInfo)

		val bonusAndCoupon = formatBonusAndCoupon(orderInfo)
		if (!TextUtils.isEmpty(bonusAndCoupon)) {
			parentScreen.lastViewFlipperBinding.content.bonusText.visibility = View.VISIBLE
			parentScreen.lastViewFlipperBinding.content.bonusText.text = bonusAndCoupon
		} else {
			parentScreen.lastViewFlipperBinding.content.bonusText.visibility = View.GONE
		}

		if (orderInfo.dogovorname != null) {
			parentScreen.lastViewFlipperBinding.content.paymentBackground.background = ContextCompat.getDrawable(parentScreen.lastViewFlipperBinding.content.paymentBackground.context, R.drawable.bg_payment_contract)
		} else if (orderInfo.isWithcardpayment) {
			parentScreen.lastViewFlipperBinding.content.paymentBackground.background = ContextCompat.getDrawable(parentScreen.lastViewFlipperBinding.content.paymentBackground.context, R.drawable.bg_payment_card)
		} else {
			parentScreen.lastViewFlipperBinding.content.paymentBackground.background = ContextCompat.getDrawable(parentScreen.lastViewFlipperBinding.content.paymentBackground.context, R.drawable.bg_payment_cash)
		}

		// The pay button needs pay-by-card config, a non-contract order and a state other than
		// STATE_ENDCANCEL. INVISIBLE keeps its space in the layout.
		val canUsePaywayPayment = appInstance.getSettings().currentConfig.payByCardInfo != null && orderInfo.dogovorname == null && orderInfo.state != ParamRespOrderInfo.STATE_ENDCANCEL
		parentScreen.lastViewFlipperBinding.content.paymentButton.visibility = (if (canUsePaywayPayment) View.VISIBLE else View.INVISIBLE)

		parentScreen.lastViewFlipperBinding.content.predvarTimeText.text = formatPredvarTime(orderInfo)

		val costInfo = orderInfo.estimCostInfo

		parentScreen.lastViewFlipperBinding.content.optionNameText.text = costInfo.optionname

		// compareTo ignores scale, so 0.00 counts as zero and shows costStub, or empty text when
		// there is no stub. A non-zero cost shows the discounted cost when there is one, wrapped
		// in the fixed or estimated template.
		if (costInfo.cost.compareTo(BigDecimal.ZERO) != 0) {
			val costFormat = if (costInfo.isFixedCost) R.string.cost_fixed else R.string.cost_estimated
			val cost = costInfo.costWithDiscount ?: costInfo.cost
			parentScreen.lastViewFlipperBinding.content.costText.text = parentScreen.getString(costFormat, appInstance.getSettings().formatters.services.format(cost))
		} else {
			parentScreen.lastViewFlipperBinding.content.costText.text = costInfo.costStub ?: ""
		}

		// When a discounted cost exists, this view shows the undiscounted cost. Example: cost 500
		// and costWithDiscount 450 put 450 in costText and 500 here.
		run {
			val costWithDiscount = costInfo.costWithDiscount.takeIf { costInfo.costWithDiscount != null }?.let {
				appInstance.getSettings().formatters.services.format(costInfo.cost)
			}

			if (costWithDiscount != null) {
				parentScreen.lastViewFlipperBinding.content.costWithDiscountText.visibility = View.VISIBLE
				parentScreen.lastViewFlipperBinding.content.costWithDiscountText.text = costWithDiscount
			} else {
				parentScreen.lastViewFlipperBinding.content.costWithDiscountText.visibility = View.GONE
			}
		}

		parentScreen.lastViewFlipperBinding.content.tariffNameText.text = costInfo.tariffname

		// formatFeatures is evaluated twice, once for the check and once for the text.
		if (!TextUtils.isEmpty(formatFeatures(orderInfo))) {
			parentScreen.lastViewFlipperBinding.content.featuresLayout.visibility = View.VISIBLE
			parentScreen.lastViewFlipperBinding.content.featuresText.text = formatFeatures(orderInfo)
		} else {
			parentScreen.lastViewFlipperBinding.content.featuresLayout.visibility = View.GONE
		}

		// The car block is hidden when the order state is unknown, being altered or cancelled
		if (orderInfo.autoinfo == null || orderInfo.autoinfo.idx == 0 || TextUtils.isEmpty(formatAutoModel(orderInfo)) || parentScreen.getOrderProgress() == null || appInstance.getOrderSession(parentScreen.getOrderProgress()!!.refId)?.isInState(AlterOptionState::class.java) ?: true || appInstance.getOrderSession(parentScreen.getOrderProgress()!!.refId)?.isInState(CancelledState::class.java) ?: true) {
			parentScreen.lastViewFlipperBinding.content.autoPhotoLayout.visibility = View.GONE
			parentScreen.lastViewFlipperBinding.content.autoDetails.visibility = View.GONE
			parentScreen.lastViewFlipperBinding.content.autoBlock.visibility = View.GONE
			parentScreen.lastViewFlipperBinding.content.companyLayout.visibility = View.GONE
		} else {
			parentScreen.lastViewFlipperBinding.content.autoBlock.visibility = View.VISIBLE
			parentScreen.lastViewFlipperBinding.content.autoPhotoLayout.visibility = View.VISIBLE
			parentScreen.lastViewFlipperBinding.content.autoDetails.visibility = View.VISIBLE
			parentScreen.lastViewFlipperBinding.content.autoModelText.text = formatAutoModel(orderInfo)
			// Inside this branch autoinfo is already non-null.
			if (orderInfo.autoinfo != null) {
				parentScreen.lastViewFlipperBinding.content.plateNumber.setNumber(orderInfo.autoinfo.auto_number)
				if (!TextUtils.isEmpty(orderInfo.autoinfo.voditelname)) {
					parentScreen.lastViewFlipperBinding.content.driverName.visibility = View.VISIBLE
					parentScreen.lastViewFlipperBinding.content.driverName.text = orderInfo.autoinfo.voditelname
				} else {
					parentScreen.lastViewFlipperBinding.content.driverName.visibility = View.GONE
				}
			}
			if (!TextUtils.isEmpty(orderInfo.autoinfo.transferCompanyDescrUser)) {
				parentScreen.lastViewFlipperBinding.content.companyLayout.visibility = View.VISIBLE
				parentScreen.lastViewFlipperBinding.content.companyText.text = orderInfo.autoinfo.transferCompanyDescrUser
			} else {
				parentScreen.lastViewFlipperBinding.content.companyLayout.visibility = View.GONE
			}
			// The placeholder is the current photo drawable, so the previous image stays until the
			// new one loads.
			loadAutoPhoto(orderInfo.refId, orderInfo.autoinfo.idx.toString())
		}
		run {
			// A non-null comment wins even if empty; in that case the layout is hidden rather than
			// falling back to formComment.
			val comment = if (orderInfo.comment != null) orderInfo.comment else orderInfo.formComment
			if (!TextUtils.isEmpty(comment)) {
				parentScreen.lastViewFlipperBinding.content.commentLayout.visibility = View.VISIBLE
				parentScreen.lastViewFlipperBinding.content.commentText.text = comment
			} else {
				parentScreen.lastViewFlipperBinding.content.commentLayout.visibility = View.GONE
			}
		}

		run {
			val arrivalTimeStr = formatArrivedTime(orderInfo)
			// Visibility depends only on a non-empty string. The text is written only while
			// parentScreen.isVisible holds.
			parentScreen.lastViewFlipperBinding.content.arrivalLayout.setVisibilityByFlag((arrivalTimeStr?.length ?: 0) > 0)
			if (parentScreen.isVisible) {
				parentScreen.lastViewFlipperBinding.content.arrivalText.text = parentScreen.getString(R.string.arrived_time_format, arrivalTimeStr)
			}
		}

		run {
			val orderNumber = orderInfo.orderNumber

			parentScreen.lastViewFlipperBinding.content.orderNumberLayout.setVisibilityByFlag((orderNumber?.length ?: 0) > 0)
			if (parentScreen.isVisible) {
				parentScreen.lastViewFlipperBinding.content.orderNumberText.text = parentScreen.getString(R.string.order_number_format, orderNumber)
			}
		}

		run {
			val infoIcon: ImageView = parentScreen.lastViewFlipperBinding.content.infoIcon

			// The icon is shown only for non-fixed costs. The button's click handler checks the
			// same flag before opening the dialog.
			infoIcon.setVisibilityByFlag(!orderInfo.estimCostInfo.isFixedCost)

			parentScreen.lastViewFlipperBinding.content.infoButton.setOnClickListener { view ->
				showInfoDialog(infoIcon, parentScreen, view)
			}
		}

		updateAddressList(orderInfo)

		// Uses the form's newKeyword when formulations exist for the formId, otherwise the default
		// title. The same resource goes to both the title and the subtitle.
		val formulations = getFormulations(orderInfo)
		val statusText: Int = formulations?.newKeyword ?: R.string.order_status_title

		parentScreen.lastViewFlipperBinding.content.statusTitle.setText(statusText)
		parentScreen.lastViewFlipperBinding.content.statusSubtitle.setText(statusText)
	}

	/**
	 * Shows a circular placeholder and transforms the photo into a circle. It reads autoinfo.idx,
	 * so autoinfo must be non-null.
	 */
	fun loadAutoPhotoInto(imageView: ImageView, orderInfo: ParamRespOrderInfo) {
		appInstance.requestAutoPhoto(orderInfo.refId, orderInfo.autoinfo.idx.toString())
			.placeholder(BitmapDrawable(imageView.resources, CircleBitmapUtils.createCircularBitmap(R.drawable.auto_photo_placeholder)))
			.transform(CircleBitmapUtils.CircleTransformation())
			.into(imageView)
	}

	fun loadAutoPhoto(orderRefId: String, autoId: String) {
		appInstance.requestAutoPhoto(orderRefId, autoId)
			.placeholder(parentScreen.lastViewFlipperBinding.content.autoPhoto.drawable)
			.into(parentScreen.lastViewFlipperBinding.content.autoPhoto)
	}

	/**
	 * The tint is applied once, with SRC_IN, at creation. The same Drawable instance becomes the
	 * background of every non-last marker.
	 */
	private fun getDefaultMarkerDrawable(): Drawable {
		if (defaultMarkerDrawable == null) {
			defaultMarkerDrawable = ContextCompat.getDrawable(parentScreen.requireContext(), R.drawable.address_marker)
			defaultMarkerDrawable?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(parentScreen.requireContext(), R.color.address_marker_tint), BlendModeCompat.SRC_IN))
		}
		return requireNotNull(defaultMarkerDrawable)
	}

	/**
	 * A single untinted instance is shared by whichever row is last.
	 */
	private fun getLastMarkerDrawable(): Drawable {
		if (lastMarkerDrawable == null) {
			lastMarkerDrawable = ContextCompat.getDrawable(parentScreen.requireContext(), R.drawable.address_marker_last)
		}
		return requireNotNull(lastMarkerDrawable)
	}

	/**
	 * The safe call passes a null formId when the cost info is missing.
	 */
	private fun getFormulations(orderInfo: ParamRespOrderInfo): FormDataFormulations? {
		return FormDataManager.getFormulations(orderInfo.estimCostInfo?.formId)
	}

	fun getAppInstance(): OrderManager {
		return appInstance
	}

	/**
	 * The parentScreen parameter shadows the field of the same name. The dialog opens only while
	 * the icon is visible.
	 */
	private fun showInfoDialog(infoIcon: ImageView, parentScreen: frmOrderProgressOnMap, view: View) {
		if (infoIcon.isVisible) {
			val dialog = AlertUtils.createDialog(
				null, parentScreen.getString(R.string.cost_not_fixed_info),
				null, null
			)
			dialog.show(parentScreen.childFragmentManager, null)
		}
	}
}

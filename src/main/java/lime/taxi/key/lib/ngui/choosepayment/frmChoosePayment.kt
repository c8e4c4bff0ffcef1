/*
 * Shows the payment-method and coupon lists for one order, identified by the ref id given to
 * newInstance, and writes the user's choice into the shared composing order data and the saved
 * user info. onCreateView reads the ref id, user info and config, and onViewCreated uses that
 * config. Each onResume rebuilds both lists and then handles the order's pending result. Clicks on
 * items update the payment type or coupon, persist user info and rebuild the lists, while the
 * onEventMainThread handlers rebuild or re-handle state when card bindings or this order change.
 */
package lime.taxi.key.lib.ngui.choosepayment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import core.OrderManager
import app.binding.ScreenBinding
import app.event.OrderEventFinished
import app.event.OrderEventRefresh
import app.event.OrderEventReload
import events.EventBusHolder
import app.event.OrderEventWithState
import java.text.ParseException
import java.util.Collections
import java.util.Date
import lime.taxi.key.lib.comm.payment.PaymentTypeCard
import lime.taxi.key.lib.comm.payment.PaymentTypeCash
import lime.taxi.key.lib.comm.payment.PaymentTypeContract
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.dao.Settings
import lime.taxi.key.lib.dao.UserInfo
import lime.taxi.key.lib.ngui.AbstractBaseFragmentKt
import lime.taxi.key.lib.ngui.ListItemWidget
import lime.taxi.key.lib.ngui.RegisterCardFragment
import lime.taxi.key.lib.ngui.frmErrorChooseCoupon
import lime.taxi.key.lib.ngui.frmInputPromoCode
import lime.taxi.key.lib.ngui.frmInviteFriends
import lime.taxi.key.lib.ngui.utils.AlertUtils
import lime.taxi.key.lib.ngui.utils.DialogBtnData
import lime.taxi.key.lib.ngui.utils.PayTypeHelper
import lime.taxi.key.lib.ngui.utils.SnackbarUtils
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo
import lime.taxi.taxiclient.webAPIv2.ParamCouponInfo
import lime.taxi.taxiclient.webAPIv2.ParamRespCheckOrder
import lime.taxi.taxiclient.webAPIv2.ParamRespConfig
import app.geo.CrashLogger
import app.res2.ColorIds
import app.res2.DrawableIds
import res.IntegerIds
import app.res2.StringIds
import app.result.OrderDone
import app.result.AutoChoiceErrorState
import app.result.AutoChoiceSuccessState
import app.result.OrderError
import app.result.CouponErrorState
import app.result.PollTimeoutState
import app.result.CheckErrorState
import app.result.CheckSuccessState
import app.result.OrderUpdate
import app.result.FinishedState
import app.order.ComposingManager
import app.state.OrderStateHolder
import lime.taxi.key.lib.ngui.ClientApplication

/**
 * The layout's firstPanel holds coupons and thirdPanel holds payment methods; both are cleared and
 * refilled on every refresh rather than updated in place.
 */
class frmChoosePayment : AbstractBaseFragmentKt<ScreenBinding>(ScreenBinding::inflate) {

    /**
     * Holds the card-registration dialog opened by onAddCardClick so onDestroyView can dismiss it;
     * it stays null until the user taps add card.
     */
    private var dialog: AppCompatDialogFragment? = null

    /**
     * Request code for the coupon-error screen started in handleOrderState; onActivityResult
     * matches results against it.
     */
    private val couponRequestCode = 1

    /**
     * Refilled by each refreshCouponList call: the server coupons, sorted, plus a leading
     * no-coupon entry when at least one coupon exists.
     */
    private val couponItems = ArrayList<ParamCouponInfo>()
    /**
     * Assigned in onCreateView, which runs before onViewCreated; reading it earlier would throw
     * because it is lateinit.
     */
    private lateinit var config : ParamRespConfig

    /**
     * Compared with the composing order's refid throughout. Selection marks and click handling
     * only apply when the order being composed is this one.
     */
    private lateinit var orderRefId: String
    private lateinit var userInfo: UserInfo

    /**
     * Hides the coupon panel and its title when coupons are disabled, so refreshCouponList's early
     * skip leaves nothing visible.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if ( !config.isCouponEnabled) {
            binding.firstPanel.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }


        binding.content.tvTitle.text = getString(StringIds.choosePaymentTitle)
        val llBack = binding.content.llBack
        llBack.setOnClickListenerWithDebounce {
            goBack()
        }

    }

    /**
     * Throws if the fragment has no arguments or the ref id is missing, including when newInstance
     * was given null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewRoot = super.onCreateView(inflater, container, savedInstanceState)
        val args = arguments
        orderRefId = args!!.getString(PARAM_ORDER_REF_ID)!!

        userInfo = orderManager.settings.userInfo
        config = orderManager.settings.getCurrentConfig()

        return viewRoot
    }

    /**
     * Dismisses any card-registration dialog still showing, after the view is gone, so it does not
     * outlive this screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()

        refreshPaymentItems()
        refreshCouponList()

        // Each resume rebuilds both lists from current settings, then handles this order's state,
        // so a result that came while the screen was paused is shown now.
        handleOrderState()
    }

    /**
     * The header works as the loading indicator: it is shown while the order is still in progress
     * and hidden when it finishes.
     */
    fun setLoadingVisible(loadingVisible: Boolean) {
        binding.header.visibility = if (loadingVisible) View.VISIBLE else View.GONE
    }

    /**
     * A result from the coupon-error screen with code 2 runs the add-card click with this
     * fragment's view. Any other request that returns 3 leaves the screen. The super call comes
     * last so the base class still sees every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 2: the user chose to add a card instead of the coupon
            couponRequestCode -> if (resultCode == 2) {
                addCardClickListener.onClick(view)
            }
            // 3: leave the screen
            else -> if (resultCode == 3) {
                goBack()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds the payment list in a fixed order: cash always first, then the contract item only
     * when the check response offers a contract id. Saved cards follow, then the add-card link,
     * which appears only if the config carries payByCardInfo. PayTypeHelper runs on the order data
     * before any item is built.
     */
    protected fun refreshPaymentItems() {
        val firstPanel = binding.thirdPanel
        firstPanel.removeAllViews()

        PayTypeHelper.resolvePaymentType(orderData())

        val cashItem = createCashItem()
        firstPanel.addView(cashItem)

        val contractPredlogId = orderData().respCheckOrder?.predlagdogovorid
        if (contractPredlogId != null) {
            val contractItem = createContractItem(orderData().respCheckOrder!!)
            firstPanel.addView(contractItem)
        }

        val bandInfos = orderManager.settings.listCardBinds
        // Cards are ordered by comparing their formatted PAN strings, so a card shown as "4111…"
        // is placed before "5500…".
        Collections.sort(bandInfos) { cardBindInfo, cardBindInfo2 -> cardBindInfo.formattedPan().compareTo(cardBindInfo2.formattedPan()) }
        for (cardBindInfo in bandInfos) {
            val cardItem = createCardItem(cardBindInfo)
            firstPanel.addView(cardItem)
        }

        if (orderManager.settings.currentConfig.payByCardInfo != null) {
            firstPanel.addView(createAddCardItem())
        }
    }

    /**
     * The coupon views are built only when coupons are enabled. With an empty server list no
     * no-coupon entry is added, so the panel shows just the promo links, and those appear only
     * when bonusInfoRef is set.
     */
    private fun refreshCouponList() {
        PayTypeHelper.clearInvalidCoupon(orderData())

        couponItems.clear()
        val serverCoupons = orderManager.settings.currentConfig.couponList
        couponItems.addAll(serverCoupons)

        if (config.isCouponEnabled) {
            Collections.sort(couponItems, Comparator { item1, item2 -> item1.compareTo(item2) })

            // first entry lets the user order without a coupon
            if (couponItems.size > 0) {
                couponItems.add(0, createNoCouponItem())
            }

            val firstPanel = binding.firstPanel
            firstPanel.removeAllViews()
            for (couponInfo in couponItems) {
                val viewCoupon = createCouponItem(couponInfo)
                firstPanel.addView(viewCoupon)
            }

            if (config.bonusInfoRef != null) {
                val regPromo = createRegisterPromoItem()
                firstPanel.addView(regPromo)

                val viewH = createHowGetCouponItem()
                firstPanel.addView(viewH)
            }
        }
    }

    /**
     * Builds one coupon row with its tag set to the coupon. A chevron marks it as selected when
     * this order is being composed and either both its idx and the order's couponId are null (the
     * no-coupon entry) or the two are equal.
     */
    private fun createCouponItem(couponInfo: ParamCouponInfo): ListItemWidget {
        val formatters = OrderManager.getInstance().settings.formatters
        val df = formatters.dateFormat

        val listItem = ListItemWidget(requireActivity(), null)

        // This line shows nominal and name, and is replaced by the bare name for the no-coupon
        // entry further down.
        listItem.setFirstLine(formatters.services.format(couponInfo.nominal.toBigDecimal()) + ". " + couponInfo.name)

        listItem.setOnClickListenerWithDebounce {
            couponClickListener.onClick(listItem)
        }

        if (composingStateManager().getData().refid == orderRefId) {

            if (couponInfo.idx == null && orderData().couponId == null ||
                couponInfo.idx != null && orderData().couponId != null && couponInfo.idx == orderData().couponId) {
                listItem.setChevronIcon(ContextCompat.getDrawable(requireContext(), DrawableIds.chevron))
                listItem.setIvChevronColorFilter(ContextCompat.getColor(requireContext(), ColorIds.colorAccent))
            } else {
                listItem.setChevronIcon(null)
            }
        } else {
            listItem.setChevronIcon(null)
        }

        if (couponInfo.idx != null) {
            listItem.setIcon(ContextCompat.getDrawable(requireContext(), DrawableIds.coupon))
            if (couponInfo.dateEnd != null) {
                listItem.setSecondLine(resources.getString(StringIds.couponValidUntil, df.format(couponInfo.dateEnd)))
            }
        } else {
            listItem.setIcon(ContextCompat.getDrawable(requireContext(), DrawableIds.couponName))
            listItem.setFirstLine(couponInfo.name)
        }

        // Parsing errors are only logged, so a row whose date cannot be reformatted keeps whatever
        // second line was set above.
        try {
            if (couponInfo.dateEnd != null) {
                // both dates are cut to whole days before comparing
                val dateEnd = requireNotNull(df.parse(df.format(couponInfo.dateEnd)))
                val dateNow = requireNotNull(df.parse(df.format(Date())))

                // Whole days left, truncated: an end date three days ahead gives 259200000 /
                // 86400000 = 3, and with couponSoonDays at 5 the row turns to the expiring color.
                // A past end date gives a negative count, which is also below the threshold.
                val diff = ((dateEnd.time - dateNow.time) / (60 * 60 * 24 * 1000)).toInt()
                if (diff < resources.getInteger(IntegerIds.couponSoonDays)) {

                    listItem.setSecondLineTextColor(ContextCompat.getColor(requireContext(), ColorIds.colorExpiring))

                    listItem.setSecondLine(resources.getString(StringIds.couponDaysLeft, diff.toString()) + " " +
                            resources.getString(StringIds.couponValidUntil, df.format(couponInfo.dateEnd)))
                }
            } else {
                // Only coupons without an end date are reset to the default color. A dated coupon
                // that is not expiring soon keeps the widget's color.
                listItem.setSecondLineTextColor(ContextCompat.getColor(requireContext(), ColorIds.colorDefault))
            }
        } catch (e: ParseException) {
            CrashLogger.getInstance().logErrorAndReport("frmCouponWidget parse", e)
        }

        listItem.setTag(couponInfo)
        return listItem
    }

    /**
     * Its null idx is what makes selecting it clear the order's couponId in onCouponClick.
     */
    private fun createNoCouponItem(): ParamCouponInfo {
        val res = ParamCouponInfo()
        res.idx = null
        res.name = getString(StringIds.noCoupon)
        return res
    }

    private fun createAddCardItem(): ListItemWidget {
        val nameLink = resources.getString(StringIds.addCard)
        val listItem = createLinkItem(nameLink)
        listItem.setOnClickListenerWithDebounce {
            addCardClickListener.onClick(listItem)
        }
        return listItem
    }


    /**
     * The cash row has no tag, and onPaymentClick treats a null tag as cash. It is marked selected
     * when the last variant is cash (1) or unset (0).
     */
    private fun createCashItem(): ListItemWidget {
        val listItem = ListItemWidget(requireActivity(), null)

        // 1: cash, 0: no payment chosen yet
        if (userInfo.lastPaymentVariant == 1 ||
            userInfo.lastPaymentVariant == 0) {
            if (composingStateManager().getData().refid == orderRefId) {
                listItem.setChevronIcon(ContextCompat.getDrawable(requireContext(), DrawableIds.chevron))
                listItem.setIvChevronColorFilter(ContextCompat.getColor(requireContext(), ColorIds.colorAccent))
            }
            else {
                listItem.setChevronIcon(null)
            }
        } else {
            listItem.setChevronIcon(null)
        }

        listItem.setFirstLine(resources.getString(StringIds.payCash))

        listItem.setOnClickListenerWithDebounce {
            paymentClickListener.onClick(listItem)
        }
        listItem.setIcon(ContextCompat.getDrawable(requireContext(), DrawableIds.cash))
        return listItem
    }

    /**
     * The tag is the contract id, which onPaymentClick recognises by its Int type. It is marked
     * selected only when the last variant is contract (2).
     */
    private fun createContractItem(resCheckOrder: ParamRespCheckOrder): ListItemWidget {
        val listItem = ListItemWidget(requireActivity(), null)

        // 2: contract
        if (userInfo.lastPaymentVariant == 2) {
            if (composingStateManager().getData().refid == orderRefId) {
                listItem.setChevronIcon(ContextCompat.getDrawable(requireContext(), DrawableIds.chevron))
                listItem.setIvChevronColorFilter(ContextCompat.getColor(requireContext(), ColorIds.colorAccent))
            }
            else {
                listItem.setChevronIcon(null)
            }
        } else {
            listItem.setChevronIcon(null)
        }

        listItem.setFirstLine(resCheckOrder.predlagdogovorname)
        listItem.setSecondLine(resources.getString(StringIds.payByContract))

        listItem.setOnClickListenerWithDebounce {
            paymentClickListener.onClick(listItem)
        }
        listItem.setTag(resCheckOrder.predlagdogovorid)
        listItem.setIcon(ContextCompat.getDrawable(requireContext(), DrawableIds.contract))
        return listItem
    }

    private fun createRegisterPromoItem(): ListItemWidget {
        val nameLink = resources.getString(StringIds.registerPromoCode)
        val listItem = createLinkItem(nameLink)
        listItem.setOnClickListenerWithDebounce {
            val intent = Intent(requireActivity(), frmInputPromoCode::class.java)
            startActivity(intent)
        }
        return listItem
    }

    private fun createHowGetCouponItem(): ListItemWidget {
        val nameLink = resources.getString(StringIds.howGetCoupon)
        val listItem = createLinkItem(nameLink)
        listItem.setOnClickListenerWithDebounce {
            val intent = Intent(requireActivity(), frmInviteFriends::class.java)
            startActivity(intent)
        }
        return listItem
    }

    /**
     * Card rows carry their bind info as a tag and open the delete dialog on long click. The
     * chevron is only touched when the order already has a card. It is shown for the card whose
     * bindingId matches lastCardUsed.
     */
    private fun createCardItem(cardBindInfo: ParamCardBindInfo): ListItemWidget {
        val listItem = ListItemWidget(requireActivity(), null)

        listItem.setFirstLine(cardBindInfo.formattedPan())

        listItem.setOnLongClickListener(cardLongClickListener)

        listItem.setOnClickListenerWithDebounce {
            paymentClickListener.onClick(listItem)
        }

        if (orderData().card != null) {
            // 3: card
            if (userInfo.lastPaymentVariant == 3 &&
                userInfo.lastCardUsed != null &&
                userInfo.lastCardUsed.bindingId == cardBindInfo.bindingId) {
                if (composingStateManager().getData().refid == orderRefId) {
                    listItem.setChevronIcon(ContextCompat.getDrawable(requireContext(), DrawableIds.chevron))
                    listItem.setIvChevronColorFilter(ContextCompat.getColor(requireContext(), ColorIds.colorAccent))
                }
                else {
                    listItem.setChevronIcon(null)
                }
            } else {
                listItem.setChevronIcon(null)
            }
        }

        listItem.setIcon(ContextCompat.getDrawable(requireContext(), DrawableIds.card))

        listItem.setTag(cardBindInfo)

        return listItem
    }

    /**
     * Shared by add-card and promo rows: accent-colored text with no icon or chevron, and no tag.
     */
    private fun createLinkItem(nameLink: String): ListItemWidget {
        val listItem = ListItemWidget(requireActivity(), null)

        listItem.setFirstLine(nameLink)
        listItem.setChevronIcon(null)
        listItem.setIcon(null)
        listItem.setFirstLineTextColor(ContextCompat.getColor(requireContext(), ColorIds.colorAccent))

        return listItem
    }

    /**
     * Reads the bind info from the tag, which only card rows carry, and asks the order manager to
     * unbind it only when the user confirms. Cancel does nothing.
     */
    private fun onCardLongClick(view: View): Boolean {
        val title = getString(StringIds.deleteCardTitle)
        val btnConfirm = DialogBtnData(getString(StringIds.deleteCard)
        ) {

            val info = view.tag as ParamCardBindInfo
            orderManager.unbindCard(orderRefId, (info).bindingId)
        }
        val btnCancel = DialogBtnData(getString(StringIds.cancel), null)
        val dialog = AlertUtils.createDialog(title, null, btnConfirm, btnCancel)
        dialog.show(childFragmentManager, null)
        return true
    }

    /**
     * Rebuilds only the payment list, since card bindings do not affect coupons.
     */
    fun onEventMainThread(e: Settings.CardBindListChangedEvent?) {
        refreshPaymentItems()
    }

    /**
     * Events for other orders are ignored.
     */
    fun onEventMainThread(event: OrderEventRefresh) {
        if (event.refId == orderRefId) {
            handleOrderState()
        }
    }

    /**
     * The state of an order sent already, else that of the composed order's presenter.
     */
    private fun orderStateHolder(): OrderStateHolder? = orderManager.getOrderSession(orderRefId)
        ?: if (orderData().refid == orderRefId) orderManager.getFlowController() else null

    private fun composingStateManager(): ComposingManager = ClientApplication.getInstance().composingManager
    private fun orderData(): ComposingOrderData = composingStateManager().getData()

    /**
     * Skipped while not resumed; onResume calls it again, so nothing is lost. An in-progress state
     * shows the loading header. A finished state hides it and handles the pending result. Each
     * handled result is cleared via clearPendingResult, so the next resume or refresh event does
     * not show it again.
     */
    private fun handleOrderState() {
        if (!isResumed) {
            return
        }

        val orderState = orderStateHolder() ?: return

        when (val e = orderState.getState()) {
            is OrderEventWithState -> {
                setLoadingVisible(true)
                return
            }
            is OrderEventFinished -> {
                setLoadingVisible(false)

                // No result means nothing is pending, so nothing is shown.
                val r = e.result ?: return
                if (r is OrderError && isResumed) {

                    orderState.clearPendingResult()

                    // A check error is cleared without any message.
                    when (r) {
                        is CheckErrorState -> {

                        }
                        is PollTimeoutState -> {
                            SnackbarUtils.showLoggedSnackbarRes(view, StringIds.stringNetworkError
                            )
                        }

                        is CouponErrorState -> {
                            // Only the first error with code "01" or "02" opens the coupon-error
                            // screen. The coupon is then removed from the order, user info is
                            // saved and the coupon list is rebuilt without a selection.
                            for (errorInfo in orderData().respCheckOrder!!.responseErrorInfoList) {
                                if (errorInfo.code == "01" || errorInfo.code == "02") {
                                    val intent = Intent(requireContext(), frmErrorChooseCoupon::class.java)
                                    intent.putExtra("title", errorInfo.title ?: "")
                                    intent.putExtra("message", errorInfo.message.replace("\n", ""))
                                    startActivityForResult(intent, couponRequestCode)
                                    orderData().couponId = null
                                    val settings = orderManager.settings
                                    settings.setAndSaveUserInfo(userInfo)
                                    refreshCouponList()
                                    break
                                }
                            }
                        }
                    }
                }

                // Every update result is consumed, but only a finished one rebuilds the coupons.
                if (r is OrderUpdate) {
                    orderState.clearPendingResult()
                    if (r is FinishedState) {
                        refreshCouponList()
                    }
                }

                if (r is CheckSuccessState) {
                    orderState.clearPendingResult()

                    refreshPaymentItems()
                }

                // Each auto-choice outcome is cleared and reported with its own snackbar. Only
                // success rebuilds the payment list.
                if (r is OrderDone) {
                    if (r is AutoChoiceSuccessState) {
                        orderState.clearPendingResult()

                        SnackbarUtils.showSnackbarRes(view, StringIds.orderDoneSuccess)
                        refreshPaymentItems()
                        return
                    } else if (r is AutoChoiceErrorState) {
                        orderState.clearPendingResult()

                        SnackbarUtils.showLoggedSnackbarRes(view, StringIds.orderDoneFailure)
                        return
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless this order is the one being composed. The row's tag picks the payment
     * type: none for cash, Int for contract, card info for card. Cash and card keep the current
     * bonus flag and coupon. The variant is then saved, the order's card is stored as the last
     * used card, and both lists are rebuilt.
     */
    private fun onPaymentClick(view: View) {
        val settings = orderManager.settings
        if (composingStateManager().getData().refid == orderRefId) {
            // no tag: cash item
            if (view.tag == null) {
                userInfo.lastPaymentVariant = 1

                val id = orderData()
                id.setPaymentType(PaymentTypeCash(orderData().withbonus, orderData().couponId))
            }

            // Int tag: contract item
            if (view.tag is Int) {
                userInfo.lastPaymentVariant = 2

                val id = orderData()
                id.setPaymentType(PaymentTypeContract())
            }

            if (view.tag is ParamCardBindInfo) {
                userInfo.lastPaymentVariant = 3

                val id = orderData()
                id.setPaymentType(PaymentTypeCard(orderData().withbonus, orderData().couponId, view.tag as ParamCardBindInfo))
            }
            settings.setAndSaveUserInfo(userInfo)

            saveCardAsLastUsed()
            refreshPaymentItems()

            refreshCouponList()

            // When there is no cost estimate yet, a reload is requested so the new payment type
            // gets priced.
            if (orderData().estimCostInfo == null) {
                EventBusHolder.getInstance().post(OrderEventReload())
            }
        }
    }

    /**
     * Copies whatever card the composing order now holds into the user info and saves it.
     * createCardItem compares its bindingId to mark the selected card.
     */
    private fun saveCardAsLastUsed() {
        userInfo.lastCardUsed = orderData().card
        val settings = orderManager.settings
        settings.setAndSaveUserInfo(userInfo)
    }

    /**
     * Returns true so the long press is consumed and the row's click handler does not also fire.
     */
    private val cardLongClickListener : View.OnLongClickListener = View.OnLongClickListener { v ->
        onCardLongClick(v)
        true
    }

    /**
     * Held in fields so every rebuilt row shares the same listener instead of capturing per-row
     * state.
     */
    private val paymentClickListener : View.OnClickListener = View.OnClickListener { v -> onPaymentClick(v) }

    private val couponClickListener : View.OnClickListener = View.OnClickListener { v -> onCouponClick(v) }

    private val addCardClickListener : View.OnClickListener = View.OnClickListener { v -> onAddCardClick(v) }

    /**
     * With the last variant at contract (2) the choice is refused with an alert. Otherwise the
     * coupon's idx, null for the no-coupon entry, becomes the order's couponId, and a reload is
     * requested if no cost estimate exists.
     */
    private fun onCouponClick(v: View) {
        if (composingStateManager().getData().refid == orderRefId) {
            // coupons cannot be used with contract payment (2)
            if (userInfo.lastPaymentVariant != 2) {
                orderData().couponId = ((v.tag as ParamCouponInfo)).idx
                refreshCouponList()

                if (orderData().estimCostInfo == null) {
                    EventBusHolder.getInstance().post(OrderEventReload())
                }
            } else {
                AlertUtils.createAlertById(StringIds.couponNotAllowedForContract).show(childFragmentManager, null)
            }
        }
    }

    /**
     * Keeps the returned dialog so onDestroyView can dismiss it.
     */
    private fun onAddCardClick(v: View?) {
        dialog = RegisterCardFragment.showDialog(this, null, orderRefId)
    }

    companion object {

        private const val PARAM_ORDER_REF_ID = "param_order_ref_id"

        @JvmStatic
        fun newInstance(orderRefId: String?): frmChoosePayment {
            val f = frmChoosePayment()
            val args = Bundle()
            args.putString(PARAM_ORDER_REF_ID, orderRefId)
            f.arguments = args
            return f
        }
    }
}

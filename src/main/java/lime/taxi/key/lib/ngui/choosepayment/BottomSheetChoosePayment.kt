/*
 * Shows a bottom sheet of payment options for the order being composed, and writes the user's
 * choice into that order and into the saved user info. The options are cash, a contract when the
 * check response offers one, saved cards, an add-card row, coupons and a referral row. updateList
 * rebuilds the whole item list from the composing order, settings and config; it runs on resume,
 * when the card list changes, and after some finished order results. The holders registered in
 * onViewCreated turn each item class into a row, and their callbacks update the order, save user
 * info, redraw the affected rows and post a recalculation when no estimate exists yet.
 * handleOrderState is driven by refresh events for this sheet's ref id; it reacts to the session's
 * pending result and then clears it.
 */
package lime.taxi.key.lib.ngui.choosepayment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.binding.AccentButtonBinding
import lime.taxi.key.lib.databinding.RbCouponItemBinding as CouponBinding
import lime.taxi.key.lib.databinding.Divider2dpBinding as DividerBinding
import databinding.FrmchoosepaymentBottomBinding
import app.binding.IconLabelItemBinding
import lime.taxi.key.lib.databinding.RbPaymentTypeItemBinding as PaymentTypeBinding
import lime.taxi.key.lib.databinding.ReferralItemBinding as ReferralBinding
import events.EventBusHolder
import lime.taxi.key.lib.comm.payment.PaymentTypeCard
import lime.taxi.key.lib.comm.payment.PaymentTypeCash
import lime.taxi.key.lib.comm.payment.PaymentTypeContract
import lime.taxi.key.lib.dao.Settings
import lime.taxi.key.lib.ngui.AbstractBaseFragment
import lime.taxi.key.lib.ngui.BottomSheetDialogFragmentBase
import lime.taxi.key.lib.ngui.RegisterCardFragment
import lime.taxi.key.lib.ngui.adapter.LimeRecyclerAdapter
import lime.taxi.key.lib.ngui.choosepayment.adapter.AddCardHolder
import lime.taxi.key.lib.ngui.choosepayment.adapter.CouponHolder
import lime.taxi.key.lib.ngui.choosepayment.adapter.Divider2dpHolder
import lime.taxi.key.lib.ngui.choosepayment.adapter.DividerHolder
import lime.taxi.key.lib.ngui.choosepayment.adapter.PaymentHeaderHolder
import lime.taxi.key.lib.ngui.choosepayment.adapter.PaymentTypeHolder
import lime.taxi.key.lib.ngui.choosepayment.adapter.ReferralHolder
import lime.taxi.key.lib.ngui.frmErrorChooseCoupon
import lime.taxi.key.lib.ngui.frmInputPromoCode
import lime.taxi.key.lib.ngui.frmInviteFriends
import lime.taxi.key.lib.ngui.utils.AlertUtils
import lime.taxi.key.lib.ngui.utils.DialogBtnData
import lime.taxi.key.lib.ngui.utils.PayTypeHelper
import lime.taxi.key.lib.ngui.utils.SnackbarUtils
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamCouponInfo
import core.OrderManager
import app.event.OrderEventFinished
import app.event.OrderEventRecalculate
import app.event.OrderEventRefresh
import app.event.OrderEventWithState
import app.result.AutoChoiceErrorState
import app.result.CheckSuccessState
import app.result.CheckErrorState
import app.result.CouponErrorState
import app.result.FinishedState
import app.result.AutoChoiceSuccessState
import app.result.OrderError
import app.result.OrderUpdate
import app.result.PollTimeoutState
import app.result.OrderDone
import app.order.ComposingManager
import lime.taxi.key.lib.ngui.ClientApplication
import app.res2.StringIds

class BottomSheetChoosePayment : BottomSheetDialogFragmentBase<FrmchoosepaymentBottomBinding>(FrmchoosepaymentBottomBinding::inflate) {

    /**
     * Request code for the coupon error screen started in handleOrderState; onActivityResult
     * ignores results carrying any other code.
     */
    private val paymentRequestCode = 1
    private val orderManager = OrderManager.getInstance()
    /**
     * Read once when the fragment is built. The coupon switch and bonusInfoRef in updateList use
     * this copy, while payByCardInfo and couponList are read fresh from settings.
     */
    private val config = orderManager.settings.currentConfig
    /**
     * Mutated by the selection callbacks and written back through setAndSaveUserInfo after each
     * change.
     */
    private val userInfo = orderManager.settings.userInfo
    /**
     * Kept so onDestroyView can dismiss a card registration dialog that is still showing.
     */
    private var registerCardDialog: AppCompatDialogFragment? = null
    /**
     * The cast runs on first use and throws if the parent fragment does not implement
     * IParentBottomSheetChooseOnMap; only the card registration completion callback uses it.
     */
    private val parentHandler by lazy { parentFragment as IParentBottomSheetChooseOnMap }
    /**
     * One adapter for every row type; the runtime class of each item selects the holder registered
     * for it in onViewCreated.
     */
    private val adapter = LimeRecyclerAdapter<Any>()

    companion object {

        val TAG: String = BottomSheetChoosePayment::class.java.name

        // The ref id only reaches the fragment through these arguments, and onCreateView reads
        // them with !!, so an instance created any other way crashes there.
        fun newInstance(orderRefId: String): BottomSheetChoosePayment {
            val fragment = BottomSheetChoosePayment()
            val arguments = Bundle().also {
                it.putString("param_order_ref_id", orderRefId)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Result 3 closes the sheet and result 2 opens card registration; other results are ignored,
     * and super is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        if (requestCode == paymentRequestCode) {
            if (resultCode == 3) {
                dismiss()
            } else if (resultCode == 2)
                showRegisterCard()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // requireNotNull and !! throw when the arguments or the key are missing.
        orderRefId = requireNotNull(arguments).getString("param_order_ref_id")!!
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops bus events from reaching handlers that touch binding after the view is gone.
        EventBusHolder.getInstance().unregister(this)
        // A dialog still open when the view goes would otherwise outlive this sheet.
        registerCardDialog?.dismiss()
    }

    private fun setFrameVisible(visible: Boolean) {
        binding.frame.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * On completion the parent flow is finished and this sheet closed. The cast throws if the
     * parent fragment is not an AbstractBaseFragment.
     */
    private fun showRegisterCard() {
        registerCardDialog = RegisterCardFragment.showDialog((parentFragment as AbstractBaseFragment), {
            parentHandler.finish()
            dismiss()
        }, orderRefId)
    }

    /**
     * The list is built from scratch on every call and replaces all adapter items. The order is
     * cash, then an optional contract row, then cards, then add-card, then the coupon section.
     */
    private fun updateList() {
        val items = mutableListOf<Any>()

        // The return value is not used; the call is made only for what it does to the composing
        // order before the rows are built.
        PayTypeHelper.resolvePaymentType(composingOrder())

        PaymentTypeHolder.Companion.PaymentTypeCash.run {
            items.add(PaymentTypeHolder.Companion.PaymentTypeHolderData(this))
        }

        // The contract row appears only when the check response carries predlagdogovorid, so the
        // !! on the next line relies on this check.
        if (composingOrder().respCheckOrder?.predlagdogovorid != null) {
            items.add(DividerHolder.Companion.DividerHolderData(0f, 0f))
            PaymentTypeHolder.Companion.PaymentTypeContract(composingOrder().respCheckOrder!!).run {
                items.add(PaymentTypeHolder.Companion.PaymentTypeHolderData(this))
            }
        }

        val listCardBinds = orderManager.settings.listCardBinds

        // Sorting by formatted PAN happens in place, so it also reorders the list held in
        // settings. With two cards the rows are a divider (0, 0), card A flagged first, a divider
        // (36, 0), then card B.
        if (listCardBinds.isNotEmpty()) {
            listCardBinds.sortWith(Comparator { o1, o2 ->
                o1.formattedPan().compareTo(o2.formattedPan())
            })
            items.add(DividerHolder.Companion.DividerHolderData(0f, 0f))
            for (cardBinding in listCardBinds) {
                // An inset divider goes between cards but not before the first one; the flag
                // passed below is true only for index 0.
                if (cardBinding != listCardBinds.first()) {
                    items.add(DividerHolder.Companion.DividerHolderData(36f, 0f))
                }

                PaymentTypeHolder.Companion.PaymentTypeCard(
                    cardBinding,
                    listCardBinds.indexOf(cardBinding) == 0
                ).run {
                    items.add(PaymentTypeHolder.Companion.PaymentTypeHolderData(this))
                }
            }
        }

        // The add-card row appears only when the config has payByCardInfo.
        if (orderManager.settings.currentConfig.payByCardInfo != null)
            items.add(AddCardHolder.Companion.AddCardHolderData)

        // Invalid coupons are cleared before the coupon rows are built. The list is copied so that
        // sorting it does not reorder the config's own list.
        PayTypeHelper.clearInvalidCoupon(composingOrder())
        val couponList: MutableList<ParamCouponInfo> =
            ArrayList(orderManager.settings.currentConfig.couponList)

        //coupons
        if (config.isCouponEnabled) {
            items.add(Divider2dpHolder.Companion.Divider2dpHolderData)
            items.add(PaymentHeaderHolder.Companion.PaymentHeaderHolderData)

            // The placeholder has a null idx and stands for "no coupon". The contract branch below
            // finds it by that null idx, and selecting it sets couponId to null.
            items.add(couponPlaceholder())

            if(couponList.isNotEmpty())
                // Uses ParamCouponInfo's own compareTo. The placeholder stays first because it is
                // added before the sorted list.
                couponList.sortWith(Comparator { o1, o2 -> o1.compareTo(o2) })
            items.addAll(couponList)
            // The referral row appears only inside the coupon section, so it is hidden when
            // coupons are disabled even if bonusInfoRef is set.
            if(config.bonusInfoRef != null)
                items.add(ReferralHolder.Companion.RefferalHolderData)
        }

        adapter.setItems(items)
    }

    private fun couponPlaceholder() = ParamCouponInfo().also {
        it.idx = null
        it.name = getString(StringIds.stringNoCoupon)
    }

    override fun onResume() {
        super.onResume()

        // The list is rebuilt on every resume, so changes made on other screens show up. The
        // scroll is posted so it runs after the new items are handed to the recycler.
        updateList()
        binding.recycler.post { binding.recycler.scrollToPosition(0) }

        // Drops any stored result for this session on resume.
        orderManager.getOrderSession(orderRefId)?.clearPendingResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debounced, so quick repeated taps close the sheet only once.
        binding.btnOK.setOnClickListenerWithDebounce { dismiss() }
        binding.recycler.adapter = adapter

        adapter.registerHolder(
            ParamCouponInfo::class.java,
            { itemView, parent ->
                CouponHolder(itemView, parent, orderRefId, onCouponSelected@{ currentData, oldCoupon ->
                    if (orderStateManager().getData().refid == orderRefId) {
                        // coupons can't be combined with contract payment
                        if (userInfo.lastPaymentVariant == 2) {
                            // When the last variant is contract (2), couponId is left unchanged;
                            // the tapped row is redrawn and an alert explains the refusal.
                            adapter.run {
                                notifyItemChanged(items.indexOf(currentData))
                            }
                            AlertUtils.createAlertById(StringIds.stringCouponNotForContract)
                                .show(parentFragmentManager, null)
                            return@onCouponSelected
                        }
                        // The new and the old row are both redrawn so that only one coupon shows
                        // as chosen.
                        composingOrder().couponId = currentData?.idx
                        adapter.run {
                            notifyItemChanged(items.indexOf(currentData))
                            notifyItemChanged(items.indexOf(oldCoupon))
                        }

                        // A recalculation is requested only while the order has no cost estimate
                        // yet.
                        if (composingOrder().estimCostInfo == null)
                            EventBusHolder.getInstance().post(OrderEventRecalculate())
                    }
                })
            },
            {
                CouponBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    binding.recycler,
                    false
                )
            })

        adapter.registerHolder(
            ReferralHolder.Companion.RefferalHolderData::class.java,
            { itemView, parent ->
                ReferralHolder(
                    itemView,
                    parent,
                    {
                        startActivity(Intent(requireActivity(), frmInviteFriends::class.java))
                    },
                    {
                        startActivity(Intent(requireActivity(), frmInputPromoCode::class.java))
                    }
                )
            },
            {
                ReferralBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    binding.recycler,
                    false
                )
            })

        adapter.registerHolder(
            PaymentTypeHolder.Companion.PaymentTypeHolderData::class.java,
            { itemView, parent ->
                PaymentTypeHolder(
                    itemView,
                    parent,
                    orderRefId,
                    { currentData, old ->
                        if (orderStateManager().getData().refid == orderRefId) {
                            // Each branch records the variant (1 cash, 2 contract, 3 card) before
                            // setting the payment type. Cash and card keep withbonus and couponId;
                            // contract takes neither.
                            when (currentData.paymentData) {
                                PaymentTypeHolder.Companion.PaymentTypeCash -> {
                                    userInfo.lastPaymentVariant = 1
                                    composingOrder().setPaymentType(PaymentTypeCash(
                                        composingOrder().withbonus,
                                        composingOrder().couponId
                                    ))
                                }
                                is PaymentTypeHolder.Companion.PaymentTypeContract -> {
                                    userInfo.lastPaymentVariant = 2

                                    composingOrder().setPaymentType(PaymentTypeContract())

                                    // deselect the chosen coupon and select the empty one
                                    CouponHolder.checkedCoupon?.apply {
                                        // Only a real coupon (non-null idx) triggers the redraw:
                                        // first its own row, then the placeholder row. indexOf
                                        // gives -1 if the item is not in the list.
                                        if (this.idx != null) {
                                            adapter.notifyItemChanged(adapter.items.indexOf(CouponHolder.checkedCoupon))

                                            adapter.notifyItemChanged(
                                                adapter.items.indexOf(
                                                    adapter.items.filterIsInstance(
                                                        ParamCouponInfo::class.java
                                                    ).filter { c -> c.idx == null }.firstOrNull()
                                                )
                                            )
                                        }
                                    }
                                }
                                is PaymentTypeHolder.Companion.PaymentTypeCard -> {
                                    userInfo.lastPaymentVariant = 3

                                    // Choosing a card also stores it as lastCardUsed, so it
                                    // becomes the remembered card.
                                    val card = (currentData.paymentData as PaymentTypeHolder.Companion.PaymentTypeCard).cardBindInfo
                                    userInfo.lastCardUsed = card

                                    composingOrder().setPaymentType(PaymentTypeCard(
                                        composingOrder().withbonus,
                                        composingOrder().couponId,
                                        card
                                    ))
                                }
                            }
                            // Saved once after whichever branch ran; a paymentData matching no
                            // branch still saves the unchanged info.
                            orderManager.settings.setAndSaveUserInfo(userInfo)

                            // Redrawing the new and old rows is deferred to the recycler's message
                            // queue instead of running inside the holder's callback.
                            binding.recycler.post {
                                adapter.run {
                                    notifyItemChanged(items.indexOf(currentData))
                                    notifyItemChanged(items.indexOf(old))
                                }
                            }

                            // Same rule as for coupons: a recalculation is posted only when no
                            // estimate exists.
                            if (composingOrder().estimCostInfo == null) {
                                EventBusHolder.getInstance().post(OrderEventRecalculate())
                            }
                        }
                    },
                    {
                        // Confirming makes this card the one the user pays with by default.
                        AlertUtils.createDialog(
                            getString(StringIds.stringSetDefaultCard),
                            null,
                            DialogBtnData(getString(StringIds.stringOk), action = {
                                userInfo.lastCardUsed = it
                                orderManager.settings.setAndSaveUserInfo(userInfo)
                            }),
                            DialogBtnData(getString(StringIds.stringCancel), null)
                        )
                            .show(parentFragmentManager, null)
                    }
                )
            },
            {
                PaymentTypeBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    binding.recycler,
                    false
                )
            })

        adapter.registerHolder(
            PaymentHeaderHolder.Companion.PaymentHeaderHolderData::class.java,
            { itemView, parent -> PaymentHeaderHolder(itemView, parent) },
            {
                IconLabelItemBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ), binding.recycler, false
                )
            })

        adapter.registerHolder(
            DividerHolder.Companion.DividerHolderData::class.java,
            { itemView, parent -> DividerHolder(itemView, parent) },
            {
                DividerBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ),
                    binding.recycler,
                    false
                )
            })

        adapter.registerHolder(
            Divider2dpHolder.Companion.Divider2dpHolderData::class.java,
            { itemView, parent -> Divider2dpHolder(itemView, parent) },
            {
                // Uses the same layout as DividerHolder; any difference in how the two look comes
                // from the holder classes.
                DividerBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ), binding.recycler, false
                )
            })

        adapter.registerHolder(AddCardHolder.Companion.AddCardHolderData::class.java,
            { itemView, parent ->
                AddCardHolder(itemView, parent) {
                    // Opens the same registration dialog that result code 2 opens in
                    // onActivityResult.
                    showRegisterCard()
                }
            },
            {
                AccentButtonBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ), binding.recycler, false
                )
            })

    }

    /**
     * Returns early when the fragment is detached or no session exists for this ref id. An
     * in-progress state shows the frame, and a finished state hides it before its result is
     * handled.
     */
    fun handleOrderState() {
        if (!isAdded) return
        val stateHolder = orderManager.getOrderSession(orderRefId) ?: return
        val orderState = stateHolder.getState()

        when (orderState) {
            is OrderEventWithState -> {
                setFrameVisible(true)
            }
            is OrderEventFinished -> {
                setFrameVisible(false)
                // A finished state with no result only hides the frame.
                val endState = orderState.result ?: return
                if (endState is OrderError && isAdded) {
                    // clearPendingResult() consumes the stored state so the same result is not handled
                    // twice. Settled and card-changed states are withdrawn the same way below.
                    stateHolder.clearPendingResult()
                    when (endState) {
                        is CheckErrorState -> {
                            // A check error closes the sheet, while a poll timeout only shows a
                            // load error and keeps the sheet open.
                            dismiss()
                        }
                        is PollTimeoutState -> {
                            SnackbarUtils.showLoggedSnackbarRes(
                                requireView(),
                                StringIds.stringLoadError
                            )
                        }
                        is CouponErrorState -> {

                            // Needs the check response to be present (!!) and looks for the first
                            // error entry with code "01" or "02". If one is found, the error
                            // screen opens with its title and its message with newlines removed,
                            // its result returns through paymentRequestCode, and the coupon is
                            // cleared and the list rebuilt. Otherwise the sheet closes.
                            val code = composingOrder().respCheckOrder!!.responseErrorInfoList.firstOrNull { argument ->
                                argument.code == "01" || argument.code == "02"
                            }
                            if (code != null) {
                                val intent = Intent(context, frmErrorChooseCoupon::class.java)
                                intent.putExtra("title", code.title ?: "")
                                intent.putExtra("message", code.message.replace("\n", ""))
                                startActivityForResult(intent, paymentRequestCode)
                                composingOrder().couponId = null
                                orderManager.settings.setAndSaveUserInfo(userInfo)
                                updateList()
                            } else
                                dismiss()
                        }
                    }
                }
                // Every OrderUpdate result is cleared, but only FinishedState rebuilds the list.
                if (endState is OrderUpdate) {
                    stateHolder.clearPendingResult()
                    if (endState is FinishedState) {
                        updateList()
                    }
                }
                // A successful check can change the contract offer and the coupon validity, so the
                // list is rebuilt.
                if (endState is CheckSuccessState) {
                    stateHolder.clearPendingResult()
                    updateList()
                }
                if (endState is OrderDone) {
                    stateHolder.clearPendingResult()
                    // Auto-choice success reports done and rebuilds the list; auto-choice error
                    // only reports the cancellation.
                    when (endState) {
                        is AutoChoiceSuccessState -> {
                            SnackbarUtils.showSnackbarRes(
                                requireView(),
                                StringIds.stringOrderDone
                            )
                            updateList()
                        }
                        is AutoChoiceErrorState -> {
                            SnackbarUtils.showLoggedSnackbarRes(
                                requireView(),
                                StringIds.stringOrderCancelled
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The composing data is held app-wide and not per ref id, which is why the selection callbacks
     * compare refid with orderRefId.
     */
    private fun orderStateManager(): ComposingManager = ClientApplication.getInstance().composingManager
    private fun composingOrder() = orderStateManager().getData()

    /**
     * Bus handler found by its method name; any change to the bound card list rebuilds the rows.
     */
    fun onEventMainThread(event: Settings.CardBindListChangedEvent?) {
        updateList()
    }

    fun onEventMainThread(event: OrderEventRefresh) {
        // Refreshes for other orders are ignored.
        if (event.refId == orderRefId)
            handleOrderState()
    }

}

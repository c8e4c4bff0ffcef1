/*
 * Drives the trip-check bottom sheet of the order-progress map fragment through three modes:
 * rating a finished trip, showing a successful payment, and waiting for payment.
 * updateDisplayState reads the state of the current order, picks the matching mode, creates it
 * lazily on first use, and then posts expandSheet to keep the sheet open. All modes write into the
 * fragment's shared checkTripSheet binding. Before a mode shows itself it hides any other mode
 * already created, checking isInitialized so that no mode is built only to be hidden. The payment
 * mode also registers a lifecycle observer that reloads card binds, and clearUi hides every
 * created mode and removes that observer and the sheet callback. Payment results and wait-mode
 * requests only reach the payment mode if it already exists.
 */
package lime.taxi.key.lib.ngui

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RatingBar

import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import core.OrderManager

import androidx.core.text.HtmlCompat

import payment.PaymentCanceled
import payment.PaymentError
import payment.PaymentEvent
import payment.PaymentFailed

import app.res2.AnimRes
import app.res2.ColorIds
import app.res2.StringIds
import res.StyleIds

import app.task2.CardBindsTask

import app.geo.isVisible
import app.geo.setVisibilityByFlag

import lime.taxi.key.lib.ngui.formdata.FormDataManager
import lime.taxi.key.lib.ngui.formdata.formulations.FormDataFormulations
import lime.taxi.key.lib.ngui.orderprogress.frmOrderProgressOnMap
import lime.taxi.key.lib.ngui.utils.AlertUtils
import lime.taxi.key.lib.ngui.utils.DialogBtnData
import lime.taxi.key.lib.ngui.utils.PayTypeHelper
import lime.taxi.key.lib.ngui.utils.SnackbarUtils
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.key.lib.ngui.widgets.ChipWidget
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo
import lime.taxi.taxiclient.webAPIv2.ParamPayByCardInfo
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

class BottomSheetCheckTrip(parentFragment: frmOrderProgressOnMap) {

    /**
     * The owning fragment supplies the view binding, lifecycle, context and child fragment manager
     * used by every mode, and the private setter fixes it after construction.
     */
    var parentFragment: frmOrderProgressOnMap = parentFragment
        private set

    private val app = OrderManager.getInstance()

    /**
     * Held so that the callback from an earlier expandSheet can be removed before a new one is
     * added, and so that clearUi can remove it. Without it, each updateDisplayState would stack
     * one more snap-back callback on the behavior.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Runs from a posted Runnable, so the fragment's view may already be gone when it executes,
     * and the hasBinding check turns that case into a no-op.
     */
    private fun expandSheet() {
        if (!parentFragment.hasBinding) return;
        val sheetBehavior = BottomSheetBehavior.from(parentFragment.binding.tripCheck.sheetContainer);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Detaching the previous callback first keeps exactly one snap-back callback on the
        // behavior.
        sheetCallback?.let { sheetBehavior.removeBottomSheetCallback(it) }
        sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // the sheet is kept expanded: dragging snaps it back
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        }
        sheetBehavior.addBottomSheetCallback(sheetCallback!!);
    }

    /**
     * Looks the order up again in the app manager by refId and uses that copy's
     * estimCostInfo.formId, not fields of the argument. The !! requires the order to be known
     * there. A null result makes callers fall back to the default StringIds texts.
     */
    private fun findFormulations(oi: ParamRespOrderInfo): FormDataFormulations? {
        return FormDataManager.getFormulations(app.getAppManager().getOrderInfo(oi.refId)!!.estimCostInfo.formId);
    }

    /**
     * Shared by all three modes. The three bonus labels are set to GONE first, so values from an
     * earlier order do not remain when tripInfo is null or neither coupons nor bonuses are
     * enabled.
     */
    private fun showTripInfo(oi: ParamRespOrderInfo) {
        val sheet = parentFragment.binding.checkTripSheet
        sheet.bonusPaidLabel.visibility = View.GONE
        sheet.bonusAccruedLabel.visibility = View.GONE
        sheet.bonusBalanceLabel.visibility = View.GONE
        val tripInfo = oi.tripInfo
        if (tripInfo != null) {
            val formatters = app.settings.formatters
            val ctx = sheet.root.context
            sheet.distanceLabel.text = ctx.getString(StringIds.tripDistance, formatters.services.formatNumber(tripInfo.distance))
            // trip time is given in minutes
            val date = Date((tripInfo.time * 60 * 1000).toLong())
            sheet.tripTimeLabel.text = formatters.timeFormat.format(date)
            sheet.costLabel.text = ctx.getString(StringIds.tripCost, formatters.services.format(tripInfo.costWithoutBonus))
            // Coupons take precedence: when they are enabled, only the coupon line can show, and
            // the return skips the bonus branch entirely.
            if (app.settings.getCurrentConfig().isCouponEnabled) {
                // compareTo ignores scale, so a value of 0.00 counts as zero here even though
                // BigDecimal.equals would treat it as different from ZERO.
                if (tripInfo.couponValue.compareTo(BigDecimal.ZERO) > 0) {
                    sheet.bonusPaidLabel.visibility = View.VISIBLE
                    sheet.bonusPaidLabel.text = ctx.getString(StringIds.couponDiscount, formatters.services.format(tripInfo.couponValue))
                } else {
                    sheet.bonusPaidLabel.visibility = View.GONE
                }
                sheet.bonusAccruedLabel.visibility = View.GONE
                sheet.bonusBalanceLabel.visibility = View.GONE
                return
            }
            // The paid and accrued lines appear only for positive sums, but the balance line is
            // shown whenever bonuses are on, even if it is zero.
            if (app.settings.getCurrentConfig().isBonusEnabled) {
                if (tripInfo.bonusPaySum.compareTo(BigDecimal.ZERO) > 0) {
                    sheet.bonusPaidLabel.visibility = View.VISIBLE
                    sheet.bonusPaidLabel.text = ctx.getString(StringIds.bonusPaid, formatters.services.formatNumber(tripInfo.bonusPaySum))
                } else {
                    sheet.bonusPaidLabel.visibility = View.GONE
                }
                if (tripInfo.bonusAccSum.compareTo(BigDecimal.ZERO) > 0) {
                    sheet.bonusAccruedLabel.visibility = View.VISIBLE
                    sheet.bonusAccruedLabel.text = ctx.getString(StringIds.bonusAccrued, formatters.services.formatNumber(tripInfo.bonusAccSum))
                } else {
                    sheet.bonusAccruedLabel.visibility = View.GONE
                }
                sheet.bonusBalanceLabel.visibility = View.VISIBLE
                sheet.bonusBalanceLabel.text = ctx.getString(StringIds.bonusBalance, formatters.services.formatNumber(tripInfo.balanceBonus))
            }
        }
    }

    /**
     * Points the shared order state at this order. submitRating calls it whether or not a rating
     * was actually sent.
     */
    private fun bindOrderRef(oi: ParamRespOrderInfo) {
        app.getAppManager().orderState.setRefId(oi.refId);
    }


    /**
     * The rating mode. It is open so that the payment-success mode can reuse update and
     * hideWaitMode. Each instance has its own topic list and listeners, so the two modes do not
     * share selected topics.
     */
    open inner class ProvideUICheckTrip {

        private fun openFeedback(oi: ParamRespOrderInfo) {
            parentFragment.openFragment(frmFeedback.newInstance(app.getAppManager().getOrderInfo(oi.refId)));
        }

        open fun hideWaitMode() {
            parentFragment.binding.checkTripSheet.checkTripLayout.visibility = View.GONE;
        }

        /**
         * A single listener is shared by every topic chip and routes all toggles into
         * selectedTopics.
         */
        private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onTopicChecked(buttonView, isChecked);
        }

        /**
         * Topic ids checked for the current star level, sent together with the rating.
         * showRateLevel empties the list whenever the chips are rebuilt, so it always matches the
         * visible chips.
         */
        private val selectedTopics: MutableList<Int> = ArrayList<Int>();


        private fun onRatingChanged(oi: ParamRespOrderInfo, bar: RatingBar, rating: Float, fromUser: Boolean) {
            val stars = rating.toDouble();
            val binding = parentFragment.binding;
            // a rating of one or two stars shows the low rating hint
            if (stars > 0.99 && stars < 2.01) {
                binding.checkTripSheet.lowRatingLabel.visibility = View.VISIBLE;
            } else {
                binding.checkTripSheet.lowRatingLabel.visibility = View.GONE;
            }
            // toInt truncates, so a fractional rating such as 2.5 selects level 2.
            showRateLevel(rating.toInt(), oi);
        }

        private fun ratingBarListener(oi: ParamRespOrderInfo): RatingBar.OnRatingBarChangeListener {
            // Wrapping the listener lets it capture the order, which showRateLevel needs for the
            // feedback chip.
            return RatingBar.OnRatingBarChangeListener { bar, rating, fromUser -> onRatingChanged(oi, bar, rating, fromUser) };
        }



        /**
         * A bar value of zero means nothing was rated, so no rating is sent and the rate layout
         * stays visible. Otherwise the rating and topics are sent, a snackbar confirms, and the
         * rate layout is hidden.
         */
        private fun submitRating(oi: ParamRespOrderInfo) {
            val binding = parentFragment.binding;
            val i = binding.checkTripSheet.ratingBar.rating.toInt();
            if (i > 0) {
                app.sendRating(i, oi.refId, selectedTopics);
                SnackbarUtils.showSnackbarRes(
                    binding.checkTripSheet.contentLayout,
                    StringIds.ratingSent
                );
                binding.checkTripSheet.rateLayout.visibility = View.GONE;
            }
            bindOrderRef(oi);
        }

        /**
         * Appended after the topic chips. It opens the feedback screen instead of toggling a
         * topic, and because it gets no checked listener its id never enters selectedTopics.
         */
        private fun addOtherChip(oi: ParamRespOrderInfo) {
            val ctx = requireContext();
            val chipWidget = ChipWidget(ctx)
            chipWidget.setStyle(StyleIds.chipOther)

            chipWidget.binding.chip.setOnClickListenerWithDebounce {
                openFeedback(oi);
            }
            val binding = parentFragment.binding;
            binding.checkTripSheet.chipGroup.addView(chipWidget);
        }



        private fun onTopicChecked(buttonView: CompoundButton, isChecked: Boolean) {
            // The chip tag must hold an Int topic id, otherwise this cast throws
            // ClassCastException.
            val topicId = buttonView.tag as Int;
            if (isChecked) {
                selectedTopics.add(topicId);
            } else {
                // On a MutableList<Int>, remove takes the element, so unchecking topic 3 removes
                // the value 3 rather than the item at index 3.
                selectedTopics.remove(topicId);
            }
        }

        /**
         * Rebuilds the chip group from scratch on every rating change. The hint and group start
         * hidden and reappear only when the rate config defines a level for this rating.
         */
        private fun showRateLevel(rating: Int, oi: ParamRespOrderInfo) {
            val cfg = app.settings.getCurrentConfig()
            val binding = parentFragment.binding;
            binding.checkTripSheet.chipGroup.removeAllViews()
            selectedTopics.clear()

            binding.checkTripSheet.rateHintLabel.visibility = View.GONE
            binding.checkTripSheet.chipGroup.visibility = View.GONE

            val rateConfig = cfg.getRateConfig()
            if (rateConfig != null) {
                val rateLevel = rateConfig.getRateLevel(rating)
                if (rateLevel != null) {
                    binding.checkTripSheet.chipGroup.visibility = View.VISIBLE
                    binding.checkTripSheet.rateCaptionLabel.text = rateLevel.getCaption()
                    if (!TextUtils.isEmpty(rateLevel.hint)) {
                        binding.checkTripSheet.rateHintLabel.visibility = View.VISIBLE
                        binding.checkTripSheet.rateHintLabel.text = rateLevel.hint
                    }

                    for (topic in rateLevel.getTopics()) {
                        val chipWidget = ChipWidget(binding.checkTripSheet.root.context)
                        chipWidget.setCheckedChangeListener(checkedChangeListener)
                        chipWidget.rateTopic = topic
                        binding.checkTripSheet.chipGroup.addView(chipWidget)
                    }

                    if (rateLevel.isFeedbackAllowed) {
                        addOtherChip(oi);
                    }
                }
            }
        }


        /**
         * Before drawing, hides the payment-success and wait-for-payment modes if they exist. The
         * click and rating listeners are re-attached on each call, so they always capture the
         * latest order info.
         */
        open fun update(orderInfo: ParamRespOrderInfo) {
            if (paymentSuccessUiLazy.isInitialized()) {
                getPaymentSuccessUi().hideWaitMode()
            }
            if (waitForPaymentUiLazy.isInitialized()) {
                getWaitForPaymentUi().hidePayment()
            }
            showTripInfo(orderInfo)
            val binding = parentFragment.binding;
            val cfg = app.settings.getCurrentConfig()

            val ctx = binding.checkTripSheet.root.context

            // Uses the form-specific title when formulations exist and define one, and the default
            // title otherwise.
            binding.checkTripSheet.titleLabel.setText(findFormulations(orderInfo)?.checkTripTitle ?: StringIds.checkTripTitle)

            binding.checkTripSheet.btnOK.setOnClickListenerWithDebounce {
                submitRating(orderInfo);
            }

            // setVisibilityByFlag returns the view it changed, and the rating listener is attached
            // only when a rate config exists.
            val rateLevelLayout = binding.checkTripSheet.rateLayout.setVisibilityByFlag(cfg.getRateConfig() != null)
            if (rateLevelLayout.isVisible) {
                binding.checkTripSheet.ratingBar.setOnRatingBarChangeListener(ratingBarListener(orderInfo))
            }


            binding.checkTripSheet.checkTripLayout.visibility=View.VISIBLE
            // The invite block appears only when bonuses or coupons are on and a short inviter
            // text exists. In every other case both invite views are hidden.
            if (cfg.isBonusEnabled() || cfg.isCouponEnabled) {
                if (cfg.getBonusInfoRef() != null && cfg.getBonusInfoRef().refBonusInviterInfoShort != null) {
                    // Appends the localized link text as an anchor with an empty href. Flag 0 is
                    // HtmlCompat's legacy parsing mode.
                    binding.checkTripSheet.inviteTextLabel.text = HtmlCompat.fromHtml(
                        cfg.getBonusInfoRef().refBonusInviterInfoShort
                                + " <a href=\"\">" + ctx.getString(StringIds.inviteFriendsLink) + "</a>",
                        0
                    )

                    // Index 1 of this array is textColorSecondary. If the theme does not resolve
                    // it, ColorIds.textSecondary is used instead, and recycle returns the
                    // TypedArray to the system.
                    val a = ctx.obtainStyledAttributes(
                        null, intArrayOf(
                            android.R.attr.textColorPrimary,
                            android.R.attr.textColorSecondary,
                            android.R.attr.selectableItemBackground
                        ), 0, 0
                    )
                    val c = a.getColor(1, ContextCompat.getColor(ctx, ColorIds.textSecondary))
                    a.recycle()

                    // SRC_IN paints the secondary color only where the image is opaque, so the
                    // icon keeps its shape.
                    binding.checkTripSheet.inviteImage.setColorFilter(c, PorterDuff.Mode.SRC_IN);

                    val anim =  AnimationUtils.loadAnimation(ctx, AnimRes.inviteImageAnim)
                    binding.checkTripSheet.inviteImage.startAnimation(anim)
                } else {
                    binding.checkTripSheet.inviteTextLabel.visibility=View.GONE
                    binding.checkTripSheet.inviteImage.visibility=View.GONE
                }
            }else{
                binding.checkTripSheet.inviteTextLabel.visibility = View.GONE;
                binding.checkTripSheet.inviteImage.visibility = View.GONE;
            }
            // The invite row listener is set even when the invite views were hidden above.
            binding.checkTripSheet.llInviteFriends.setOnClickListenerWithDebounce {
                val intent = Intent(ctx, frmInviteFriends::class.java)
                parentFragment.startActivity(intent)
            }
            binding.checkTripSheet.footerLabel.text=ctx.getString(findFormulations(orderInfo)?.checkTripFooter?:StringIds.checkTripFooter)
        }

        private fun requireContext():Context{
            return parentFragment.requireContext()
        }
    }

    /**
     * Creates the rating mode on first use. isInitialized lets other modes hide it without
     * creating it.
     */
    private val checkTripUiLazy = lazy { ProvideUICheckTrip()  };
    private fun getCheckTripUi(): ProvideUICheckTrip {
        return checkTripUiLazy.value
    }

    /**
     * The payment-success mode: it draws the rating view through super.update and then adds the
     * success panel with the order number.
     */
    private inner class ProvideUIPaymentSuccess : ProvideUICheckTrip() {

        override fun hideWaitMode() {
            super.hideWaitMode()
            parentFragment.binding.checkTripSheet.paymentSuccessLayout.visibility = View.GONE;
        }

        override fun update(oi: ParamRespOrderInfo) {
            // Order matters here. Hiding the rating instance sets the shared checkTripLayout to
            // GONE, and super.update below sets it back to VISIBLE for this mode.
            if(checkTripUiLazy.isInitialized()) {
                getCheckTripUi().hideWaitMode();
            }
            if(waitForPaymentUiLazy.isInitialized()) {
                getWaitForPaymentUi().hidePayment()
            }
            // Inside super.update, paymentSuccessUiLazy is this object, so its overridden
            // hideWaitMode hides both layouts first. The body then re-shows checkTripLayout, and
            // the lines below re-show the success panel.
            super.update(oi);
            val binding = parentFragment.binding;
            val ctx = binding.checkTripSheet.root.context
            binding.checkTripSheet.titleLabel.setText(findFormulations(oi)?.checkTripTitle?:StringIds.checkTripTitle)
            binding.checkTripSheet.paymentSuccessLayout.visibility = View.VISIBLE;
            binding.checkTripSheet.orderNumberLabel.text = ctx.getString(StringIds.orderNumber, oi.idx);
        }
    }

    private val paymentSuccessUiLazy = lazy {  ProvideUIPaymentSuccess() };

    private fun getPaymentSuccessUi(): ProvideUIPaymentSuccess {
        return paymentSuccessUiLazy.value
    }


    /**
     * The wait-for-payment mode. It holds the chosen card, the 1-based tip index, the last
     * register-card dialog, and the job that parents card-list loads.
     */
    inner class ProvideUIWaitForPayment {
        private var dialog: androidx.appcompat.app.AppCompatDialogFragment? = null
        /**
         * The card the user picked for this payment. refreshSelectedCard drops it once its binding
         * is no longer in the card list.
         */
        private var selectedCard: ParamCardBindInfo? = null
        /**
         * Anchors a popup on the pay-type row that lists the bound cards plus one action item.
         * Picking a card calls onCardSelected, and the action item opens card registration.
         */
        private fun showPayTypeMenu(oi: ParamRespOrderInfo) {
            val builder = PayTypeHelper.PayTypeMenuBuilder(parentFragment.requireContext());
            builder.addCardItems(app.settings.getListCardBinds(), ::onCardSelected);
            builder.addActionItem(object : Function1<MenuItem, Boolean> {
                override fun invoke(item: MenuItem): Boolean {
                    return openRegisterCard(oi,item)
                }
            });
            val popupMenu = MenuPopupHelper(parentFragment.requireContext(), builder.getMenu(), parentFragment.binding.checkTripSheet.liPayType);
            popupMenu.setGravity(Gravity.END);
            popupMenu.setForceShowIcon(true);
            popupMenu.show();
        }

        /**
         * Stores the chosen card as last used in the persisted user info before redrawing the row.
         */
        private fun onCardSelected(card: ParamCardBindInfo) {
            selectedCard = card;
            saveLastCardUsed(card)
            refreshSelectedCard();
        }


        private fun openRegisterCard(oi: ParamRespOrderInfo, item: MenuItem): Boolean {

            // The dialog is kept so that hidePayment can dismiss it, and returning true marks the
            // menu item as handled.
            dialog = RegisterCardFragment.showDialog(parentFragment, null,oi.refId)
            return true;
        }

        /**
         * With a card chosen, asks for confirmation and then pays through the order session using
         * the bindingId and the 1-based selectedTipIndex. If the session is null, nothing is paid.
         * Without a card, it only redraws the row with the no-card hint.
         */
        private fun payByCard(oi: ParamRespOrderInfo) {
            val card = selectedCard
            if (card != null) {
                val btnOk = DialogBtnData(parentFragment.getString(StringIds.payByCardConfirm)) {
                    app.getOrderSession(oi.refId)?.payWithCard(
                        card.bindingId,
                        selectedTipIndex
                    )
                }
                val btnCancel = DialogBtnData(parentFragment.getString(StringIds.dialogCancel), null)
                AlertUtils.createDialogFromResIds(
                    StringIds.payByCardTitle,
                    StringIds.payByCardMessage,
                    btnOk,
                    btnCancel
                )
                    .show(parentFragment.childFragmentManager, null)
            } else {
                refreshSelectedCard()
            }
        }

        /**
         * One listener is shared by every tip button and routes taps to onTipSelected.
         */
        private val tipClickListener = View.OnClickListener { view -> onTipSelected(view) }

        /**
         * Parent job for all card-list loads. As a SupervisorJob, a failing child does not cancel
         * it, and hidePayment cancels only its children, so later loads can still start.
         */
        private val scope=SupervisorJob();
        private fun getScope():CoroutineScope{
            // Each call builds a fresh scope, but every scope shares the same job and runs on the
            // IO dispatcher.
            return CoroutineScope(Dispatchers.IO+scope)
        }


        /**
         * A linear search by bindingId. A null id only matches a bind whose id is also null.
         */
        private fun findCardBind(bindingId: String?): ParamCardBindInfo? {
            for (p in app.settings.getListCardBinds()) {
                if (p.bindingId == bindingId) return p

            }
            return null;
        }

        /**
         * For example, if card b1 is selected but the list now holds only b2, found stays false,
         * the saved last-used card is cleared, selectedCard becomes null, and the row shows the
         * no-card lines.
         */
        protected fun refreshSelectedCard() {
            var found = false
            if (selectedCard != null) {
                for (p in app.settings.getListCardBinds()) {
                    if (selectedCard!!.bindingId == p.bindingId) {
                        found = true
                    }
                }
                if (!found) {
                    saveLastCardUsed(null)
                    selectedCard = null
                }
            }
            val binding = parentFragment.binding;
            if (selectedCard != null) {
                PayTypeHelper.bindCardItem(binding.checkTripSheet.liPayType, selectedCard!!, null);
                binding.checkTripSheet.liPayType.setSecondLine("");
            } else {
                binding.checkTripSheet.liPayType.setFirstLine(parentFragment.getString(StringIds.payTypeNoCard));
                binding.checkTripSheet.liPayType.setSecondLine(parentFragment.getString(StringIds.payTypeNoCardHint));
            }
        }

        private fun saveLastCardUsed(selectedCard: ParamCardBindInfo?) {
            val userInfo = app.settings.getUserInfo();
            userInfo.setLastCardUsed(selectedCard);
            app.settings.setAndSaveUserInfo(userInfo);
        }


        /**
         * Leaves wait mode and clears the session's pending result before telling the user the
         * outcome. The when has no else, so it compiles only because these three cases cover every
         * PaymentEvent.
         */
        fun onPaymentResult(event: PaymentEvent, refId: String) {
            setWaitMode(false);
            app.getOrderSession(refId)?.clearPendingResult()
            val msg = when (event) {
                is PaymentFailed -> {
                    parentFragment.getString(StringIds.paymentFailed)
                }
                is PaymentError -> {
                    event.message
                }
                is PaymentCanceled -> {
                    parentFragment.getString(StringIds.paymentCanceled)
                }
            }
            AlertUtils.createAlert(msg!!)
                .show(parentFragment.childFragmentManager, null);
            refreshSelectedCard();
        }

        /**
         * Fetches card binds off the main thread, then switches to Main to reconcile the selected
         * card with the new list. hidePayment cancels a load that is still running.
         */
        fun loadCardList(){
            getScope().launch {
                CardBindsTask().run();

                withContext(Dispatchers.Main) {
                    refreshSelectedCard()
                }
            };
        }

        /**
         * A 1-based index that matches the tip button tags, so 1 means the first variant.
         */
        private var selectedTipIndex = 1

        /**
         * Dismisses any register-card dialog, cancels pending card loads, and hides the payment
         * and tips layouts. The lifecycle observer stays attached.
         */
        fun hidePayment() {
            if(dialog != null){
                dialog?.dismiss()
            }
            scope.cancelChildren()

            val binding = parentFragment.binding

            binding.checkTripSheet.waitPaymentLayout.visibility = View.GONE
            binding.checkTripSheet.tipsLayout.visibility = View.GONE

        }



        /**
         * Hides the other modes if they exist and draws the shared trip info. It then wires the
         * card, cash and pay-type controls, builds the tip buttons from config, and restores a
         * card.
         */
        fun showPaymentWaiting(orderInfo: ParamRespOrderInfo) {
            if (checkTripUiLazy.isInitialized()) {
                getCheckTripUi().hideWaitMode()
            }
            if (paymentSuccessUiLazy.isInitialized()) {
                getPaymentSuccessUi().hideWaitMode()
            }
            showTripInfo(orderInfo)
            val binding = parentFragment.binding;
            val ctx = binding.checkTripSheet.root.context
            binding.checkTripSheet.titleLabel.setText( ctx.getString(StringIds.waitPaymentTitle));
            binding.checkTripSheet.waitPaymentLayout.visibility = View.VISIBLE;
            // The app manager's copy supplies the tip, the bindingid and the trip cost. The !!
            // requires the order to be known there.
            val oi = app.getAppManager().getOrderInfo(orderInfo.refId)!!


            binding.checkTripSheet.liPayType.setSecondLineTextColor(ContextCompat.getColor(ctx, ColorIds.payTypeSecondLine))
            binding.checkTripSheet.liPayType.setOnClickListenerWithDebounce { showPayTypeMenu(orderInfo) }
            binding.checkTripSheet.payByCardButton.binding.btnOk.setOnClickListenerWithDebounce {
                // BigDecimal.toLong drops the fraction, so 349.90 becomes 349. A missing trip info
                // gives 0.
                app.getPaymentManager().setBonusSum(oi.tripInfo?.costWithoutBonus?.toLong() ?: 0L)
                payByCard(orderInfo)
            }

            // Paying cash only needs confirmation, after which the session stops waiting for a
            // card payment.
            binding.checkTripSheet.btnPayCash.setOnClickListenerWithDebounce {
                AlertUtils.createDialogFromResIds(
                    StringIds.payCashTitle,
                    StringIds.payCashMessage,
                    DialogBtnData(ctx.getString(StringIds.payCashConfirm)) {
                        val session = app.getOrderSession(orderInfo.refId)
                        session?.cancelWait()
                    },
                    DialogBtnData(ctx.getString(StringIds.dialogNo), null)
                )
                    .show(parentFragment.childFragmentManager, null)
            }


            val pbc = app.settings.getCurrentConfig().getPayByCardInfo()
            // tip mode 0 disables tips
            if (pbc != null && pbc.getTipMode() != ParamPayByCardInfo.TIPMODE_NO) {
                try {
                    binding.checkTripSheet.tipsLayout.visibility = View.VISIBLE
                    // tip mode 1: variants are percents, otherwise amounts
                    val isPercentTip =
                        pbc.tipMode == ParamPayByCardInfo.TIPMODE_PERCENT
                    val tipStrings =app.settings.formatters

                    binding.checkTripSheet.tipsButtons.removeAllViews()

                    // For example, "5,10,15" yields three buttons. The first and last get edge
                    // styles and the rest the middle style, and a single variant gets only the
                    // first style.
                    val tipsVariants: MutableList<String> =
                        ArrayList(listOf(*pbc.getTipVariants().split(",".toRegex()).toTypedArray())
                        )
                    for (i in tipsVariants.indices) {
                        val btnStyle: Int = if (i == 0) StyleIds.tipButtonFirst
                        else if (i == tipsVariants.size - 1) StyleIds.tipButtonLast
                        else StyleIds.tipButtonMiddle
                        val btn = TipButton(ContextThemeWrapper(ctx, btnStyle), null, 0)
                        val btnParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                1.0f
                            )
                        btn.layoutParams=btnParams;
                        // Buttons are appended in order, so child index i always matches
                        // tipsVariants[i] in the loop below.
                        binding.checkTripSheet.tipsButtons.addView(btn,binding.checkTripSheet.tipsButtons.childCount,btnParams);
                    }

                    val tip =oi.tip
                    for (i in 0 until binding.checkTripSheet.tipsButtons.childCount) {
                        val btn = binding.checkTripSheet.tipsButtons.getChildAt(i) as TipButton

                        val tipString = tipsVariants[i]
                        // Any variant that is not a plain number, such as " 15" with a leading
                        // space, throws NumberFormatException here. That skips the rest of the
                        // tips setup and reaches the catch.
                        val tipValue = BigDecimal(tipString)
                        // Percent variants are divided by 100 before formatting, so 15 becomes
                        // 0.15. Dividing by 100 always terminates, so divide cannot throw here.
                        btn.text=if (isPercentTip) tipStrings.percentFormat.format(tipValue.divide(BigDecimal(100))) else tipStrings.services.format(
                            tipValue
                        )
                        // The 1-based tag is what onTipSelected later stores in selectedTipIndex.
                        btn.tag = i + 1

                        btn.setOnClickListenerWithDebounce {
                            tipClickListener.onClick(btn)
                        }
                           if (tip != null) {
                               // A tip already on the order preselects the variant within 0.0001
                               // of it. For example, a tip of 10.00 against "5,10,15" gives index
                               // 2. With duplicate variants, indexOf picks the first one.
                               if (tip.subtract(tipValue).abs().compareTo(BigDecimal("0.0001")) < 0) {
                                   selectedTipIndex = tipsVariants.indexOf(tipString) + 1
                               }
                        }
                    }
                    // An index left over from a longer earlier list is reset to the first variant,
                    // which keeps getChildAt in range.
                    if (selectedTipIndex > tipsVariants.size) selectedTipIndex = 1
                    (binding.checkTripSheet.tipsButtons.getChildAt(
                        selectedTipIndex - 1
                    ) as TipButton).let {
                        it.setIsButtonSelected(true)
                        it.isPressed = true
                    }
                } catch (ex: NumberFormatException) {
                    // A malformed variant list is logged and the whole tips row is hidden instead
                    // of being shown half built.
                    parentFragment.logger.logException("tipsFormat",ex)
                    binding.checkTripSheet.tipsLayout.visibility = View.GONE
                }
            } else {
                binding.checkTripSheet.tipsLayout.visibility = View.GONE
            }



            binding.checkTripSheet.footerLabel.text=ctx.getString(findFormulations(orderInfo)?.checkTripFooter?:StringIds.checkTripFooter)

            // The order's own binding id only restores a card when this mode has none chosen yet.
            if (selectedCard == null) selectedCard = findCardBind(oi.bindingid)
        }

        /**
         * Clears the selected and pressed state on every tip button, marks only the tapped one,
         * and reads the new index from its tag.
         */
        private fun onTipSelected(btn: View) {

            val binding = parentFragment.binding;
            for (i in 0 until binding.checkTripSheet.tipsButtons.childCount) {
                (binding.checkTripSheet.tipsButtons.getChildAt(i) as TipButton).let{
                    it.setIsButtonSelected(false);
                    it.isPressed=false
                }
            }
            (btn as TipButton).let{
                it.setIsButtonSelected(true);
                it.isPressed=true
            }
            selectedTipIndex = btn.tag as Int
        }


        /**
         * Forwards the flag to the pay-by-card button, which onPaymentResult turns off again.
         */
        fun setWaitMode(waiting: Boolean) {
            val binding = parentFragment.binding;
            binding.checkTripSheet.payByCardButton.setWaitMode(waiting);
        }

    }

    /**
     * Runs once, on first use. The card list loads now if parentFragment.isAdded holds, and the observer then
     * reloads it on every ON_START of the fragment until clearUi removes it. Because the lazy runs
     * once, only one observer is ever added.
     */
    private var startObserver: LifecycleObserver? = null
    private val waitForPaymentUiLazy = lazy {
        ProvideUIWaitForPayment().apply{
            if(parentFragment.isAdded){
                loadCardList()
            }
        }.also{
            startObserver = object: LifecycleObserver{
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onStart(){
                    it.loadCardList()
                }
            }
            parentFragment.lifecycle.addObserver(startObserver!!)
        }
    };


    /**
     * If there is no progress or the order is unknown, a blank ParamRespOrderInfo is used instead.
     * A state outside the three cases leaves every mode untouched, but the sheet is still
     * expanded.
     */
    fun updateDisplayState() {
        val progress=parentFragment.getOrderProgress()
        val orderInfo = (if (progress != null) app.getAppManager().getOrderInfo(progress.refId) else null) ?: ParamRespOrderInfo()

        when (orderInfo.state) {
            // trip finished, waiting for the rating
            ParamRespOrderInfo.STATE_ENDSUCC -> {
                getCheckTripUi().update(orderInfo)
            }

            // payment succeeded
            ParamRespOrderInfo.STATE_PAYMENTSUCCESS -> {
                getPaymentSuccessUi().update(orderInfo)
            }

            // waiting for payment
            ParamRespOrderInfo.STATE_WAITFORPAYMENT -> {
                getWaitForPaymentUi().showPaymentWaiting(orderInfo)
            }
            else -> {}
        }

        // Posting defers expandSheet until after the views changed above have been processed, and
        // runs nothing if the fragment has no view.
        parentFragment.view?.let {
            it.post {
                expandSheet()
            }
        }

    }


    private fun getWaitForPaymentUi(): ProvideUIWaitForPayment {
        return waitForPaymentUiLazy.value
    }

    /**
     * If the payment mode was never created, the event is dropped without building it.
     */
    fun onPaymentEvent(event: PaymentEvent, refId: String) {
        if(waitForPaymentUiLazy.isInitialized()) {
            getWaitForPaymentUi().onPaymentResult(event, refId)
        }
    }

    /**
     * Has no effect unless the payment mode already exists.
     */
    fun enableWaitMode() {
        if(waitForPaymentUiLazy.isInitialized()) {
            getWaitForPaymentUi().setWaitMode(true)
        }
    }


    /**
     * Hides every mode that has been created, without creating any new one, and lets go of the
     * card-list observer and the sheet callback: the stage ends here.
     */
    fun clearUi() {
        if(checkTripUiLazy.isInitialized()) {
            getCheckTripUi().hideWaitMode()
        }
        if(paymentSuccessUiLazy.isInitialized()) {
            getPaymentSuccessUi().hideWaitMode()
        }
        if(waitForPaymentUiLazy.isInitialized()) {
            getWaitForPaymentUi().hidePayment()
            // The lazy never runs again, so from here on the payment mode stays alive but no
            // longer reloads cards on start.
            startObserver?.let { parentFragment.lifecycle.removeObserver(it) }
        }
        // The binding is checked first because clearUi can run after the fragment's view is gone.
        if (parentFragment.hasBinding) sheetCallback?.let {
            BottomSheetBehavior.from(parentFragment.binding.tripCheck.sheetContainer).removeBottomSheetCallback(it)
        }
    }




}

/*
 * Drives order composing: it tracks which state matches the shown fragment, runs cost polling,
 * auto choice and order re-checks on background threads, and picks the next step before an order
 * is sent. Each background task first sets a running OrderEventWithState, then ends with exactly
 * one OrderEventFinished carrying a result state. setState, inherited from OrderStateHolder,
 * stores that event and posts a refresh. nextStep reads the composed order, the manager's settings
 * and the estimCost snapshot, which only copyEstimCost refreshes.
 */
package app.state

import app.event.AutoChoiceRunning
import app.event.AutoSearchRunning
import app.event.CheckOrderRunning
import app.event.OrderEventFinished
import app.event.OrderEventWithState
import app.event.OrderRunningType
import app.geo.CrashLogger
import core.OrderManager
import app.order.AppStateBase
import app.result.AutoChoiceErrorState
import app.result.AutoChoiceSuccessState
import app.result.CheckErrorState
import app.result.CheckSuccessState
import app.result.CouponErrorState
import app.result.FinishedState
import app.result.PollTimeoutState
import app.result.RetryState
import androidx.fragment.app.Fragment
import de.greenrobot.event.EventBus
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.formdata.FormDataManager
import lime.taxi.key.lib.ngui.frmFromMap
import lime.taxi.key.lib.ngui.frmMainWithMap
import lime.taxi.key.lib.ngui.frmSearchingForAutoChoose
import lime.taxi.key.lib.ngui.frmSearchingForAutoChooseConfirm
import lime.taxi.key.lib.ngui.frmUseBonusDialog
import lime.taxi.key.lib.ngui.utils.PayTypeHelper
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoCheckOrder

class OrderPresenter(
    stateManager: AppStateBase,
    override val composingOrder: ComposingOrderData
) : OrderStateHolder(composingOrder.refid), PresenterContract {

    /**
     * Starts empty; only copyEstimCost replaces it, and nextStep reads its feature list.
     */
    override var estimCost = ParamEstimCostInfoCheckOrder()
        private set
    /**
     * Stays FromMapState until onFragmentChanged sees a fragment it maps.
     */
    override var fragmentState: OrderStateBase = FromMapState()
        private set
    private val errorLog: CrashLogger = CrashLogger.getInstance()
    private val orderManager: OrderManager = OrderManager.getInstance()
    /**
     * A bus of this presenter's own, separate from the EventBusHolder bus that setState posts to.
     */
    override val eventBus: EventBus = EventBus()

    /**
     * Binds the state manager and starts the asynchronous order check before the manager processes
     * its state, refreshes and notifies listeners.
     */
    init {
        stateManager.bind()
        composingOrder.checkOrderParamsAsync()
        orderManager.appManager.processCurrentState()
        orderManager.refresh()
        orderManager.appManager.notifyListeners()
    }

    override fun toString() = OrderPresenter::class.java.simpleName


    override fun onFragmentChanged(newFragment: Fragment) {
        // Fragments not listed keep the current state; the confirm fragment passes its autoInfo
        // into AutoInfoState.
        fragmentState = when (newFragment) {
            is frmMainWithMap -> {
                MainWithMapState()
            }
            is frmSearchingForAutoChoose -> {
                SearchingState()
            }
            is frmSearchingForAutoChooseConfirm -> {
                AutoInfoState(newFragment.autoInfo)
            }
            is frmFromMap -> {
                FromMapState()
            }
            else -> fragmentState
        }
    }

    /**
     * Gives a different state than onFragmentChanged for the same fragment, e.g. frmMainWithMap
     * maps to FromMapState here but to MainWithMapState there; frmFromMap and unknown fragments
     * give null.
     */
    override fun stateFor(fragment: Fragment): OrderStateBase? {
        return when (fragment) {
            is frmMainWithMap -> {
                FromMapState()
            }
            is frmSearchingForAutoChoose -> {
                MainWithMapState()
            }
            is frmSearchingForAutoChooseConfirm -> {
                SearchingState()
            }
            else -> null
        }
    }

    /**
     * The running state is set on the calling thread before the worker starts, so it is posted
     * before any finished state; each call starts its own thread.
     */
    override fun startPolling(runningType: OrderRunningType) {
        setState(OrderEventWithState(runningType))
        Thread {
            pollEstimCost(runningType)
        }.start()
    }

    // Waits up to 10 seconds for the cost estimate of the composed order.
    private fun pollEstimCost(runningType: OrderRunningType) {
        // The do-while checks at least once, so an estimate already present finishes at once; with
        // a start at 0 ms, checks go on until 10000 ms inclusive.
        val timeoutStart = System.currentTimeMillis()
        do {
            if (composingOrder.estimCostInfo != null) {
                val resp = composingOrder.respCheckOrder
                if (resp != null) {
                    val error = resp.responseErrorInfoList
                    // A coupon error needs both a non-empty error list and a set coupon; errors
                    // with no coupon fall through to the normal result.
                    if (error != null && error.isNotEmpty() && composingOrder.couponId != null) {
                        setState(OrderEventFinished(CouponErrorState()))
                        return
                    }
                }
                // Auto search and check-order runs end as FinishedState; any other type, such as
                // AutoChoiceRunning, ends as RetryState.
                val nextState = if (runningType is AutoSearchRunning ||
                    runningType is CheckOrderRunning
                ) {
                    FinishedState()
                } else {
                    RetryState()
                }
                setState(OrderEventFinished(nextState))
                return
            }
        } while (timeoutStart + 10000 >= System.currentTimeMillis())
        // Reached only when no estimate appeared within the window.
        setState(OrderEventFinished(PollTimeoutState()))
    }

    override fun autoChoice(autoId: Int) {
        setState(OrderEventWithState(AutoChoiceRunning()))
        Thread {
            applyAutoChoice(autoId)
        }.start()
    }

    private fun applyAutoChoice(autoId: Int) {
        // Refreshes the manager and sets toAutoId on the composed order before createOrder
        // receives it.
        OrderManager.getInstance().refresh()
        composingOrder.toAutoId = autoId
        val order = OrderManager.getInstance().createOrder(composingOrder)
        // A missing order or response is reported as AutoChoiceSuccessState, the same as a
        // response without errors.
        if (order == null || order.respCheckOrder == null) {
            setState(OrderEventFinished(AutoChoiceSuccessState()))
        } else {
            // The response is stored on the composed order before its errors are examined.
            composingOrder.updateRespCheckOrder(
                order.respCheckOrder,
                true
            )
            if (order.respCheckOrder.responseErrorInfoList.isNotEmpty()) {
                val errors = order.respCheckOrder.responseErrorInfoList
                setState(
                    OrderEventFinished(
                        AutoChoiceErrorState(
                            errors
                        )
                    )
                )
            } else {
                setState(OrderEventFinished(AutoChoiceSuccessState()))
            }
        }
    }

    override fun checkAgain() {
        setState(OrderEventWithState(CheckOrderRunning()))
        Thread {
            checkOrderAgain()
        }.start()
    }

    private fun checkOrderAgain() {
        OrderManager.getInstance().refresh()
        // Posts exactly one finished state: CheckErrorState when the response lists errors,
        // otherwise CheckSuccessState.
        val order = orderManager.checkOrder(composingOrder)
        if (order != null && order.respCheckOrder != null)
            composingOrder.updateRespCheckOrder(
                order.respCheckOrder,
                true
            )
        if (order != null && order.respCheckOrder != null) {
            val errors = order.respCheckOrder.responseErrorInfoList
            if (errors.isNotEmpty())
                setState(OrderEventFinished(CheckErrorState(errors)))
            else
                setState(OrderEventFinished(CheckSuccessState()))
        }
        // Covers the null order or response that the block above skips, so every path posts a
        // result.
        if (order == null || order.respCheckOrder == null)
            setState(OrderEventFinished(CheckSuccessState()))
    }

    /**
     * Checks run in a fixed order and the first that matches decides the step, e.g. an order with
     * no pickup address gives AddressEmptyState even if no estimate has come; checkAddressFrom
     * only gates the form-data check.
     */
    override fun nextStep(checkAddressFrom: Boolean): NextStep {
        val tmpOrder = composingOrder
        tmpOrder.shrinkAddressMap()
        // Compares by reference with the shared EMPTY instance.
        if (tmpOrder.addressFrom === Address.EMPTY) {
            return AddressEmptyState()
        }
        // Uses the estimCost snapshot, not composingOrder.estimCostInfo, so the result depends on
        // the last copyEstimCost call.
        if (tmpOrder.getUnknownFeaturesList(estimCost.featureInfoList).size > 0) {
            return UnknownFeaturesState()
        }
        if (checkAddressFrom && !FormDataManager.isComplete(composingOrder.formDataList)) {
            return FormDataState()
        }
        if (orderManager.isPending) {
            return PendingOrderState()
        }
        // Past this check estimCostInfo is non-null, which the later property reads rely on.
        if (tmpOrder.estimCostInfo == null) {
            return EstimCostMissingState()
        }
        // Because of short-circuiting, checkAddressToAndSetCheckFailed is called only when the
        // tariff requires a destination.
        if (tmpOrder.estimCostInfo.isRequiredAddressTo && tmpOrder.checkAddressToAndSetCheckFailed()) {
            return AddressToRequiredState()
        }
        if (tmpOrder.respCheckOrder != null && tmpOrder.withdogovor && tmpOrder.respCheckOrder?.predlagdogovorblock == true) {
            return ContractState()
        }
        // A false result from checkTimeOutIncrCost stops the flow here.
        if (!tmpOrder.checkTimeOutIncrCost()) {
            return CheckTimeoutState()
        }
        if (orderManager.getSettings().currentConfig.isCouponEnabled) {
            // Invalid coupons are cleared first, so the couponId test below sees the cleaned
            // value.
            PayTypeHelper.clearInvalidCoupon(tmpOrder)
            // Every condition must hold: no earlier offer, bonus paying enabled and its offer
            // shown, a non-empty coupon list, no coupon set, and a last payment variant other than
            // 2.
            if (!tmpOrder.isSuggestedUseBonus
                    && tmpOrder.estimCostInfo.bonusInfo != null
                    && tmpOrder.estimCostInfo.bonusInfo!!.bonusPayEnabled
                    && tmpOrder.estimCostInfo.bonusInfo!!.bonusShowOffer
                    && orderManager.getSettings().currentConfig.couponList.size > 0
                    && tmpOrder.couponId == null
                    && orderManager.getSettings().userInfo.lastPaymentVariant != 2) {
                // Marking the offer as made means a later call skips both this offer and the bonus
                // offer below.
                tmpOrder.isSuggestedUseBonus = true
                return CouponOfferState()
            }
        }
        // Reached when coupons are disabled or that offer did not apply; unlike the coupon offer
        // it needs neither bonusPayEnabled nor a coupon list, but asks
        // frmUseBonusDialog.shouldShow.
        if (!tmpOrder.isSuggestedUseBonus
                && tmpOrder.estimCostInfo.bonusInfo != null
                && tmpOrder.estimCostInfo.bonusInfo!!.bonusShowOffer
                && frmUseBonusDialog.shouldShow()) {
            tmpOrder.isSuggestedUseBonus = true
            return BonusOfferState()
        }
        return ReadyState()
    }

    /**
     * Stores a clone rather than the shared object; a null estimCostInfo keeps the old snapshot,
     * and a failed clone or cast is only logged as a warning.
     */
    override fun copyEstimCost() {
        try {
            if (composingOrder.estimCostInfo != null) {
                estimCost =
                    composingOrder.estimCostInfo.clone() as ParamEstimCostInfoCheckOrder
            }
        } catch (e: Exception) {
            errorLog.logWarningMessage(e.toString())
        }
    }

}

/*
 * Drives the client-side view of one taxi order by polling the server and mapping each reported
 * order state to an OrderStateBase subclass. The constructor applies the given info and schedules
 * an immediate poll. Each UpdateTask run fetches fresh info, passes it through processOrderInfo
 * (which drops expired or older data) into applyFullUpdate, and then reschedules itself. A changed
 * last chat message id queues a one-shot ChatLoadTask. Some states, and any unknown one, go to
 * OrderStateManager instead of becoming a state object, and onEnter stops polling by clearing
 * updateTask and shutting down both executors.
 */
package app.order.state

import app.state.BaseState
import app.state.OrderStateManager
import org.springframework.web.client.ResourceAccessException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.utils.OrderChatManager
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import core.OrderManager
import orderstates.AlterOptionState
import orderstates.ArrivalTimeState
import orderstates.AutoFoundState
import orderstates.CompletedState
import orderstates.ConfirmDialogState
import orderstates.DriverFoundState
import orderstates.OrderStateBase
import orderstates.PaymentAutoState
import orderstates.WaitingTimeState

class OrderStateController(
    private val orderStateManager: OrderStateManager,
    orderInfo: ParamRespOrderInfo,
) : BaseState() {

    /**
     * Poll delay while the app is in the foreground; UpdateTask.run uses slowPollIntervalMs
     * otherwise.
     */
    private val refreshIntervalMs = 10_000L
    private val slowPollIntervalMs = 40_000L

    private var currentState: OrderStateBase? = null
    /**
     * These hold the last applied server state and payment flag, which applyOrderInfo compares
     * against. Because they start at 0 and false, an initial info with state 0 and manual payment
     * creates no state object.
     */
    private var lastState = 0
    private var lastChatMessageId: String? = null
    private var paymentAutomatic = false

    private val chatManager: OrderChatManager
        get() = orderManager.orderChatManager

    private fun applyOrderInfo(info: ParamRespOrderInfo) {
        // The state is rebuilt only when the state or the automatic-payment flag changes. For
        // example, if two polls both report STATE_FOUNDAUTO, the second is skipped, so
        // DriverFoundState's constructor side effects run once.
        if (lastState == info.state && paymentAutomatic == info.isStatePaymentAutomatic) return

        lastState = info.state
        paymentAutomatic = info.isStatePaymentAutomatic
        // The outgoing state is processed before it is replaced, even in branches that hand the
        // order to the manager and keep the old state.
        currentState?.process()
        // Every listed branch returns. In STATE_AUTOONTHEGO, a flip of the payment flag alone
        // swaps between PaymentAutoState and ConfirmDialogState.
        when (info.state) {
            ParamRespOrderInfo.STATE_SEARCHINGAUTO -> {
                setCurrentState(AlterOptionState(orderStateManager, info))
                return
            }
            ParamRespOrderInfo.STATE_FOUNDAUTO -> {
                setCurrentState(DriverFoundState(orderStateManager, info))
                return
            }
            ParamRespOrderInfo.STATE_AUTOARRIVING -> {
                setCurrentState(ArrivalTimeState(orderStateManager, info))
                return
            }
            ParamRespOrderInfo.STATE_AUTOARRIVED -> {
                setCurrentState(AutoFoundState(orderStateManager, info))
                return
            }
            ParamRespOrderInfo.STATE_AUTOONTHEGO -> {
                if (info.isStatePaymentAutomatic) {
                    setCurrentState(PaymentAutoState(orderStateManager, info))
                } else {
                    setCurrentState(ConfirmDialogState(orderStateManager, info))
                }
                return
            }
            ParamRespOrderInfo.STATE_ENDSUCC -> {
                orderStateManager.onOrderInfo(info)
                return
            }
            ParamRespOrderInfo.STATE_ENDCANCEL -> {
                orderStateManager.onOrderFinished(info)
                return
            }
            ParamRespOrderInfo.STATE_PREDVARBOOKED -> {
                setCurrentState(WaitingTimeState(orderStateManager, info))
                return
            }
            ParamRespOrderInfo.STATE_WAITFORPAYMENT -> {
                setCurrentState(CompletedState(orderStateManager, info))
                return
            }
            ParamRespOrderInfo.STATE_PAYMENTSUCCESS -> {
                orderStateManager.onOrderCancelled(info)
                return
            }
            else -> orderStateManager.closeOrder()
        }
    }

    private fun handleOrderUpdate(info: ParamRespOrderInfo?) {
        if (info == null) {
            // A null poll result re-sends the current state's order data, so this path needs a
            // current state to exist.
            orderStateManager.updateOrder(currentState!!.orderData)
            return
        }
        applyFullUpdate(info)
    }

    /**
     * The id is checked against the chat manager's stored last id for the order, not against
     * lastChatMessageId. A null id never triggers a load, but it still overwrites the field.
     */
    private fun updateLastChatMessageId(messageId: String?) {
        currentState?.let {
            val order = it.orderData
            order?.refId?.let { refId ->
                if (messageId != null && messageId != chatManager.getLastMessageId(refId)) {
                    rescheduleChatLoad()
                }
            }
        }
        lastChatMessageId = messageId
    }

    private fun rescheduleChatLoad() {
        // A closed order's executors are shut down, so no chat load is queued any more.
        if (updateExecutor.isShutdown) return
        // Chat loads run on updateExecutor while polls run on chatExecutor (see scheduleUpdate).
        // Clearing this queue drops only pending chat loads, keeping at most one queued.
        updateExecutor.queue.clear()
        chatTask?.let { updateExecutor.schedule(it, 0, TimeUnit.MILLISECONDS) }
    }

    private fun isOrderExpired(info: ParamRespOrderInfo): Boolean {
        if (ParamRespOrderInfo.terminalStatesList.contains(info.state)) {
            val saved = orderManager.settings.readLastSavedOrdersData().value[info.refId]
            // A saved timestamp of zero or less is treated as unknown
            val duration = if (saved == null || saved.timestamp <= 0L) null else info.timestamp - saved.timestamp
            // Worked example: saved 1_000 and info 43_201_000 give a gap of 43_200_000, which is
            // not greater than maxOrderAgeMs, so the order is not expired; one more millisecond
            // would expire it. Non-terminal states never count as expired.
            if (duration != null && duration > maxOrderAgeMs) {
                return true
            }
        }
        return false
    }

    /**
     * applyOrderInfo may install a new state built from info. The next line then gives info to
     * whichever state is current, so an unchanged state also gets fresh data before the chat check
     * reads its refId.
     */
    private fun applyFullUpdate(info: ParamRespOrderInfo) {
        applyOrderInfo(info)
        currentState?.orderData = info
        updateLastChatMessageId(info.lastChatMessageId)
    }

    override fun onEnter() {
        // Clearing updateTask ends polling. A running UpdateTask no longer matches and returns
        // without rescheduling, and processOrderInfo ignores further results. The order is closed
        // for good, so both executors are shut down.
        updateTask = null
        chatExecutor.shutdown()
        updateExecutor.shutdown()
    }

    /**
     * `changed` means a state existed before, not that the new one differs. So the first state set
     * from init sends no onStateChanged here, while every later replacement does. Passing null
     * clears the state without notice.
     */
    private fun setCurrentState(state: OrderStateBase?) {
        val changed = currentState != null
        currentState = state
        if (changed && state != null) {
            orderStateManager.onStateChanged(state.orderData.refId)
        }
    }

    fun onOrderChanged(orderInfo: ParamRespOrderInfo) {
        // This ignores the server state and leaves lastState as is, so a later poll reporting that
        // same state keeps this ArrivalTimeState.
        setCurrentState(ArrivalTimeState(orderStateManager, orderInfo))
    }

    /**
     * Kotlin runs initializers in textual order, so these executors and tasks must stay above
     * init, which schedules updateTask on chatExecutor.
     */
    private val chatExecutor = ScheduledThreadPoolExecutor(1)
    private val updateExecutor = ScheduledThreadPoolExecutor(1)
    private var updateTask: UpdateTask? = UpdateTask()
        set(value) {
            field = value
        }
    private var chatTask: ChatLoadTask? = ChatLoadTask()

    init {
        applyOrderInfo(orderInfo)
        // A delay of 0 starts the first poll at once on the executor thread.
        scheduleUpdate(0L)
    }

    fun scheduleUpdate(delayMs: Long) {
        // Clearing the queue first keeps at most one poll pending. After onEnter, updateTask is
        // null and nothing is scheduled.
        chatExecutor.queue.clear()
        updateTask?.let {
            chatExecutor.schedule(it, delayMs, TimeUnit.MILLISECONDS)
        }
    }

    fun processOrderInfo(info: ParamRespOrderInfo?) {
        val existing = currentState?.orderData
        // Expired terminal info bypasses the state machine and goes straight to updateOrder.
        if (info != null && isOrderExpired(info)) {
            orderStateManager.updateOrder(info)
            return
        }
        // Info is accepted only while polling is live and when it is not older than the current
        // data. For example, with existing 500, info 400 is dropped while 500 or 600 is accepted;
        // a timestamp of -1 or missing existing data always passes.
        if (updateTask != null && (info == null || existing == null || info.timestamp == -1L || existing.timestamp <= info.timestamp)) {
            // The option is revealed only on the change from not-needed to needed, and on the
            // state that was current before this update is applied.
            if (existing == null || !existing.isNeedShowAlterOption) {
                if (info != null && info.isNeedShowAlterOption) {
                    val alterOptionState = currentState.let {
                        if (it is AlterOptionState) it else null
                    }
                    alterOptionState?.setOptionVisible(true)
                }
            }
            handleOrderUpdate(info)
        }
    }

    /**
     * Returns a fresh Any when no state is set.
     */
    override fun process(): Any = currentState ?: Any()

    inner class ChatLoadTask : Runnable {
        // The OrderManager instance is resolved on first use, on the executor thread.
        private val apiLazy = lazy { OrderManager.getInstance() }
        private val api by apiLazy

        // Loaded messages are applied only while this instance is still the controller's chatTask.
        private val isLatestTask: Boolean get() = chatTask === this

        override fun run() {
            // The load runs against whatever state is current when it executes, and it needs one
            // to exist.
            loadChatMessages(currentState!!)
        }

        private fun loadChatMessages(state: OrderStateBase) {
            val refId: String = state.orderData.refId
            try {
                errorLog.logInfo("start load chatMessages refId = $refId")
                api.getChatMessages(refId)?.let { messages ->
                    if (isLatestTask) {
                        chatManager.updateChat(messages)
                    }
                }
            } catch (e: ResourceAccessException) {
                errorLog.logException("error load chatMessages refId = $refId", e)
            } catch (e: Throwable) {
                errorLog.logErrorAndReport("error load chatMessages refId = $refId", e)
            }
        }
    }

    inner class UpdateTask : Runnable {
        private val apiLazy = lazy { OrderManager.getInstance() }
        private val api by apiLazy

        /**
         * Identity with updateTask lets onEnter cancel a poll that is already queued or running.
         */
        private val isLatestTask: Boolean get() = updateTask === this

        override fun run() {
            errorLog.logInfo("start update orders data loop ")
            // A task that is no longer current returns without rescheduling, which ends its chain.
            if (!isLatestTask) {
                return
            }
            // An order that came in an end state (6, 7 or 63) has no state to follow, so polling
            // ends here and the executors are released.
            updateOrder(currentState ?: return onEnter())
            // The task reschedules after every poll, including failed ones, because updateOrder
            // catches its own errors. The delay is 10 s in the foreground and 40 s otherwise.
            scheduleUpdate(
                if (ClientApplication.getInstance().isInForeground()) refreshIntervalMs else slowPollIntervalMs
            )
            errorLog.logInfo("stop update orders data loop ")
        }

        private fun updateOrder(state: OrderStateBase) {
            val refId: String = state.orderData.refId
            try {
                errorLog.logInfo("loop updateorder (currstate=$state)")
                val info = api.fetchOrderInfo(refId)
                // A successful fetch resets the counter even if the result is then discarded.
                api.setConnErrorsCounter(0)
                // This is re-checked after the blocking fetch, since onEnter may have cleared
                // updateTask in the meantime.
                if (isLatestTask) {
                    processOrderInfo(info)
                } else {
                    return
                }
            } catch (e: ResourceAccessException) {
                // Each network failure raises the counter, and polling still continues.
                api.incrementConnErrors()
                errorLog.logException("Error while updating order info! connErrorsCounter=${api.connErrorsCounter}", e)
            } catch (e: Throwable) {
                errorLog.logErrorAndReport("Error while updating order info ", e)
            }
        }
    }

    private val maxOrderAgeMs = 43_200_000L // 12 * 60 * 60 * 1000
}

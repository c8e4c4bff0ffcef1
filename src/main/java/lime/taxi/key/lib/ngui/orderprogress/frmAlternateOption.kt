/*
 * Screen that shows an order's alternative option (name, descriptions, tariff and cost difference)
 * and lets the user confirm or cancel it through the order session. createIntent passes the order
 * refId, and onCreate reads the order info from the application manager, closing the screen at
 * once if no alternative is present. The onEventMainThread handlers close the screen when the
 * order finishes or leaves the searching state, and switch the confirm button to wait mode when a
 * pending nested state arrives. Each onResume schedules a session cancel after delayMillis, and
 * onDestroy removes the callbacks still queued.
 */
package lime.taxi.key.lib.ngui.orderprogress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import app.order.ApplicationManager
import lime.taxi.key.lib.databinding.FrmalternateoptionBinding
import lime.taxi.key.lib.ngui.AbstractBaseActivityKt
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import app.event.OrderEventFinished
import app.event.OrderEventPending
import app.event.OrderEventRefresh
import app.event.OrderEventWithState
import core.OrderManager
import app.res2.StringIds
import java.math.BigDecimal

class frmAlternateOption : AbstractBaseActivityKt<FrmalternateoptionBinding>(FrmalternateoptionBinding::inflate) {

    val orderManager: OrderManager = OrderManager.getInstance()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Read from the intent extras in onCreate; any access before that throws.
     */
    private lateinit var orderRefId: String
    /**
     * Cost of the option as displayed; confirm sends exactly this value.
     */
    private lateinit var lastShowedCost: BigDecimal
    private val delayMillis = 3000L
    private var showedAutomatically = false

    /**
     * Looked up again on every call, and throws if the application manager has no info for
     * orderRefId.
     */
    private fun getOrderInfo(): ParamRespOrderInfo = orderManager.getAppManager().getOrderInfo(orderRefId)!!

    private fun setWaitMode(value: Boolean) = with(binding) {
        waitingButton.setWaitMode(value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            // Both extras are required here; a missing refId throws.
            orderRefId = intent.extras!!.getString(PARAM_ORDER_REF_ID)!!
            showedAutomatically = intent.extras!!.getBoolean(PARAM_SHOWED_AUTOMATICALLY)

            val option = getOrderInfo().alterEstimCostInfo
            if (option == null) {
                // finish() does not return from onCreate, so the code below still runs.
                finish()
            } else {
                lastShowedCost = option.cost
                // Описание к варианту
                if (!TextUtils.isEmpty(option.optiondescruser)) {
                    optionDescr.text = option.optiondescruser
                } else {
                    optionDescr.visibility = View.GONE
                }
                // название опции
                optionname.text = option.optionname

                var titleText = ""
                var titleCostText = ""
                // The cost difference is computed only for orders with more than one address;
                // otherwise both texts stay empty and the container is hidden below.
                if (getOrderInfo().addressList.size > 1) {
                    // разница с текущими услугами/стоимостью
                    val caption = if (getOrderInfo().estimCostInfo.isFixedCost) {
                        getString(StringIds.fixedCostDifference)
                    } else {
                        getString(StringIds.costDifference)
                    }
                    // Example: an option cost of 350 against a current cost of 300 gives 50, shown
                    // as "+50". A difference of -20 keeps its own minus sign, and zero gets no
                    // prefix.
                    val costDifference = option.cost.subtract(getOrderInfo().estimCostInfo.cost)
                    val formattedDifference = orderManager.getSettings().getFormatters().services.format(costDifference)
                    titleText = caption
                    titleCostText = if (costDifference.compareTo(BigDecimal.ZERO) > 0) "+$formattedDifference" else formattedDifference
                }

                // Краткий текст опции
                if (!TextUtils.isEmpty(getOrderInfo().estimCostInfo.alterOptionUserInfo)) {
                    shortDescr.text = getOrderInfo().estimCostInfo.alterOptionUserInfo
                } else {
                    shortDescr.visibility = View.GONE
                }

                // Either text being empty hides the whole cost block.
                if (!TextUtils.isEmpty(titleText) && !TextUtils.isEmpty(titleCostText)) {
                    textAcceptHdr.text = titleText
                    tvFixedCost.text = titleCostText
                } else {
                    fixedCostContainer.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(option.tariffname)) {
                    tariffName.text = option.tariffname
                } else {
                    tariffName.visibility = View.GONE
                }
            }

            // Details start collapsed; the tap below expands them and makes the toggle INVISIBLE,
            // so it keeps its layout space.
            detailContent.visibility = View.GONE

            llDetail.setOnClickListenerWithDebounce {
                binding.detailContent.visibility = View.VISIBLE
                binding.llDetail.visibility = View.INVISIBLE
            }

            binding.waitingButton.binding.btnOk.setOnClickListenerWithDebounce {
                // Does nothing if no session exists; the screen stays open until an order event
                // closes it.
                orderManager.getOrderSession(orderRefId)?.confirm(lastShowedCost)
            }
            binding.btnCancel.setOnClickListenerWithDebounce {
                orderManager.getOrderSession(orderRefId)?.cancel()
                finish()
            }
        }
        delegate.onPostCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued expiry so it cannot cancel the session after the screen is gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Events for other orders are ignored. A pending nested state locks the confirm button into
     * wait mode, and a finished state closes the screen.
     */
    fun onEventMainThread(event: OrderEventRefresh) {
        if (event.refId == orderRefId) {
            val session = orderManager.getOrderSession(orderRefId)
            val state = session?.getState()

            if (state is OrderEventWithState) {
                val nestedState = state.getNestedState()
                if (nestedState is OrderEventPending) {
                    setWaitMode(true)
                }
            } else if (state is OrderEventFinished) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and queued calls are removed only in onDestroy, so each resume
        // adds another delayed cancel.
        handler.postDelayed({ expireAlternateOption() }, delayMillis)
    }

    private fun expireAlternateOption() {
        val session = orderManager.getOrderSession(orderRefId)
        // Only the session is cancelled here; closing the screen is left to the order events.
        session?.cancel()
    }

    /**
     * The event's value is not used; any such event re-checks the order state and closes the
     * screen unless it is still STATE_SEARCHINGAUTO.
     */
    fun onEventMainThread(event: ApplicationManager.OrderRefWrapper?) {
        // если изменилось состояние заказа, то позакрываем эту форму
        if (getOrderInfo().state != ParamRespOrderInfo.STATE_SEARCHINGAUTO)
            finish()
    }

    companion object {
        const val PARAM_ORDER_REF_ID = "param_order_ref_id"
        const val PARAM_SHOWED_AUTOMATICALLY = "param_showed_automatically"

        /**
         * Builds the intent with the two extras that onCreate requires.
         */
        fun createIntent(context: Context, orderRefId: String, showedAutomatically: Boolean): Intent =
                Intent(context, frmAlternateOption::class.java).apply {
                    putExtra(PARAM_ORDER_REF_ID, orderRefId)
                    putExtra(PARAM_SHOWED_AUTOMATICALLY, showedAutomatically)
                }
    }

}

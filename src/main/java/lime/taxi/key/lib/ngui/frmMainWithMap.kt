package lime.taxi.key.lib.ngui

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.geo.DateSerializer
import app.binding.OrderFormBinding
import app.event.CheckOrderRunning
import app.event.OrderEventReload
import core.OrderManager
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.address.HistoryAddressRec
import lime.taxi.key.lib.ngui.address.NullAddress
import lime.taxi.key.lib.ngui.address.provider.AddressHistoryProvider
import lime.taxi.key.lib.ngui.choosepayment.frmChoosePayment
import lime.taxi.key.lib.ngui.utils.PayTypeHelper
import lime.taxi.key.lib.ngui.suggest.SearchModeTwo
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoCheckOrder
import lime.taxi.taxiclient.webAPIv2.ParamRespCreateOrder
import java.util.Date

/**
 * The order form over the map: its addresses, wishes, payment and options, and the button that
 * sends the order once the user agreement is accepted.
 */
class frmMainWithMap : AbstractBaseMapOrderFragment<OrderFormBinding>(OrderFormBinding::inflate) {

    companion object {
        private const val ARG_REF_ID = "ref_id"

        /**
         * Set by the address search when it closes; the next resume puts the provider's address
         * into the slot being edited.
         */
        @JvmField
        var fromSuggest = false

        private var savedState: Bundle? = null

        @JvmStatic
        fun setSavedState(state: Bundle?) {
            savedState = state
        }

        @JvmStatic
        fun newInstance(refId: String): frmMainWithMap {
            return frmMainWithMap().apply {
                arguments = Bundle().apply { putString(ARG_REF_ID, refId) }
            }
        }
    }

    /**
     * Sends the composed order to the server; a created order's addresses go into the address
     * history of the district.
     */
    class CreateOrderTask(private val order: ComposingOrderData) : Runnable {
        var response: ParamRespCreateOrder? = null

        override fun run() {
            response = OrderManager.getInstance().createOrder(order)
            if (response?.refId == null) return
            for (address in order.addressList) {
                if (address !is NullAddress) AddressHistoryProvider.getInstance().replaceRecord(HistoryAddressRec(address))
            }
        }
    }

    private var orderRefId: String = ""
    private var editedIdent: String? = null
    private var createTaskId: Int? = null

    private val composingOrder: ComposingOrderData?
        get() = orderManager.getAppManager().getComposingOrderData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderRefId = arguments?.getString(ARG_REF_ID) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.wishesWidget.setParams(this)
        binding.addressesWidget.setOnClickListenerWithDebounce {
            val sheet = BottomSheetOrderAddressFragment()
            sheet.setTargetFragment(this, 3001)
            sheet.show(parentFragmentManager, BottomSheetOrderAddressFragment::class.java.name)
        }
        binding.createOrderButton.setButtonCreateOrderClickListener { createOrder() }
        // The car is chosen before the order is created, from the cars near the pickup.
        binding.createOrderButton.setButtonChooseAutoClickListener {
            (requireActivity() as frmRedirect).openSearchingForAuto(orderRefId)
        }
        binding.payItem.setOnClickListenerWithDebounce {
            composingOrder?.let { (requireActivity() as frmRedirect).pushFragment(frmChoosePayment.newInstance(it.refid)) }
        }
        binding.floatingButton.setOnClickListenerWithDebounce {
            val picker = OrderTimePickerFragment.newInstance(null)
            picker.setTargetFragment(this, 3003)
            picker.show(parentFragmentManager, OrderTimePickerFragment::class.java.name)
        }
    }

    override fun onResume() {
        super.onResume()
        val order = composingOrder ?: return
        val ident = editedIdent
        if (fromSuggest && ident != null) {
            fromSuggest = false
            editedIdent = null
            val address = orderManager.getSettings().getAddressProvider().address
            if (address != null) {
                order.setAddressByIdent(address, ident)
                order.checkOrderParamsAsync()
            }
        }
        bindOrder(order)
    }

    fun onEventMainThread(event: ComposingOrderData.ComposingOrderChangedEvent) {
        val order = composingOrder ?: return
        if (hasBinding) bindOrder(order)
    }

    /**
     * The payment screen changed the order before it had an estimate: the order is checked again
     * and the presenter waits for the answer.
     */
    fun onEventMainThread(event: OrderEventReload) {
        val presenter = orderManager.getFlowController()
        presenter.composingOrder.checkOrderParamsAsync()
        presenter.startPolling(CheckOrderRunning())
    }

    private fun bindOrder(order: ComposingOrderData) {
        binding.addressesWidget.removeTrailingNullAddress(order)
        binding.addressesWidget.bindAddresses(order)
        binding.createOrderButton.bindOrder(order)
        binding.wishesWidget.updateLabel()
        binding.optionsWidget.bindOptions(order.respCheckOrder?.estimCostList, order.estimCostInfo) { chooseOption(order, it) }
        val coupon = orderManager.getSettings().currentConfig.couponList.firstOrNull { it.idx != null && it.idx == order.couponId }
        val card = order.card
        when {
            order.withdogovor && order.respCheckOrder != null -> PayTypeHelper.bindContractPayment(binding.payItem, order.respCheckOrder)
            card != null -> PayTypeHelper.bindCardPayment(binding.payItem, card, coupon, order)
            else -> PayTypeHelper.bindDefaultPayment(binding.payItem, coupon, order)
        }
    }

    /**
     * A tap on another option chooses it, with its estimate and cost; a tap on the chosen one
     * opens its details.
     */
    private fun chooseOption(order: ComposingOrderData, estimate: ParamEstimCostInfoCheckOrder) {
        if (estimate.optionid == order.estimCostInfo?.optionid) {
            BottomSheetOptionItemFragment.newInstance(estimate.optionid).show(parentFragmentManager, BottomSheetOptionItemFragment.TAG)
        } else {
            order.setEstimCostInfoAndSync(estimate)
            // the user chose this price: it is no rise of the cost to warn of
            order.cleanLastTimeIncrCost()
        }
    }

    private fun openAddressSearch(ident: String) {
        val order = composingOrder ?: return
        editedIdent = ident
        val provider = orderManager.getSettings().getAddressProvider()
        provider.setAddress(order.getAddressByIdent(ident)?.address)
        openFragment(provider.createSuggestDialog("", SearchModeTwo(true), true, false))
    }

    /**
     * The user agreement of the current config must be accepted before the order goes out;
     * otherwise the agreement is asked for again. An accepted version not sent yet is sent.
     */
    fun createOrder() {
        val order = composingOrder ?: return
        val settings = orderManager.getSettings()
        val agreed = settings.clientAgreedLicense
        checkUserAgreement()
        if (!settings.currentConfig.userAgreementTextHtml.isNullOrEmpty()
            && (agreed == null || agreed.agreementVer != settings.currentConfig.userAgreementVer)) return
        if (order.addressFrom === Address.EMPTY) {
            openAddressSearch(order.getNthIdent(1))
            return
        }
        if (binding.wishesWidget.showUnknownFeaturesDialog(true)) return
        if (createTaskId == null) {
            binding.createOrderButton.setWaitModeBtnCreateOrder(true)
            createTaskId = runTask(CreateOrderTask(order))
        }
    }

    fun showWishes() {
        frmBottomOrderComment().show(parentFragmentManager, frmBottomOrderComment::class.java.name)
    }

    /**
     * The stop-address sheet reports the 1-based position of the address the user wants to set;
     * the time picker the pre-order time, which the order is checked again with.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val order = composingOrder ?: return
        if (requestCode == 3001 && resultCode >= 1) {
            openAddressSearch(order.getNthIdent(resultCode))
        }
        if (requestCode == 3003 && resultCode == Activity.RESULT_OK && data != null) {
            order.setEndTime(DateSerializer.format(Date(data.getLongExtra("result_selected_date", 0))))
            order.checkOrderParamsAsync()
        }
    }

    override fun onTaskFinished(taskId: Int, task: Runnable) {
        if (task is CreateOrderTask && taskId == createTaskId) {
            createTaskId = null
            if (hasBinding) binding.createOrderButton.setWaitModeBtnCreateOrder(false)
            // A created order shows its progress as the app shows it; a refused one keeps its errors.
            val check = task.response?.respCheckOrder
            if (check != null) composingOrder?.updateRespCheckOrder(check, true)
        }
        super.onTaskFinished(taskId, task)
    }

    override fun onOrderEvent(eventOrderRefId: String?) {
        val order = composingOrder ?: return
        if (hasBinding) bindOrder(order)
    }
}

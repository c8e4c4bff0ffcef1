package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.View
import app.task2.LocationDetectTask
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.databinding.FrmfrommapBinding
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.suggest.SearchModeTwo
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

/**
 * Picking the pickup on the map: the address found at the user's place (or chosen in the address
 * search) is shown, and Next goes on to the order form.
 */
class frmFromMap : AbstractBaseMapOrderFragment<FrmfrommapBinding>(FrmfrommapBinding::inflate) {

    companion object {
        private const val ARG_REF_ID = "ref_id"

        /**
         * Set by the address search when it closes; the next resume takes the provider's address.
         */
        @JvmField
        var fromSuggest = false

        private var savedState: Bundle? = null

        @JvmStatic
        fun setSavedState(state: Bundle?) {
            savedState = state
        }

        @JvmStatic
        fun newInstance(refId: String): frmFromMap {
            return frmFromMap().apply {
                arguments = Bundle().apply { putString(ARG_REF_ID, refId) }
            }
        }
    }

    private var orderRefId: String = ""
    private var detectTaskId: Int? = null
    /** Set while this screen's own address search is open: the flag another screen's search sets is not a pick here. */
    private var searching = false

    private val composingOrder: ComposingOrderData?
        get() = orderManager.getAppManager().getComposingOrderData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderRefId = arguments?.getString(ARG_REF_ID) ?: ""
        // Composing starts on the map screen: the draft becomes the order being composed.
        val orderState = orderManager.getAppManager().orderState
        if (!orderState.isComposing()) orderState.startComposing(ClientApplication.getInstance().getComposingManager().getData())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addressInfo.setClickListener { openAddressSearch() }
        binding.btnNext.setOnClickListenerWithDebounce { goToOrderForm() }
    }

    override fun onResume() {
        super.onResume()
        val order = composingOrder ?: return
        val picked = fromSuggest && searching
        searching = false
        if (picked) {
            fromSuggest = false
            val address = orderManager.getSettings().getAddressProvider().address
            if (address != null) {
                order.setAddressFrom(address)
            }
        } else if (order.addressFrom === Address.EMPTY && detectTaskId == null) {
            detectTaskId = runTask(LocationDetectTask())
        }
        showAddress(order.addressFrom)
    }

    override fun onTaskFinished(taskId: Int, task: Runnable) {
        if (task is LocationDetectTask && taskId == detectTaskId) {
            detectTaskId = null
            val address = task.address
            val order = composingOrder
            if (address != null && order != null && order.addressFrom === Address.EMPTY) {
                order.setAddressFrom(address)
                showAddress(address)
            }
        }
        super.onTaskFinished(taskId, task)
    }

    private fun showAddress(address: Address) {
        if (!hasBinding) return
        val display = address.getDisplayAddress()
        binding.addressInfo.setLines(display.primaryText.orEmpty(), display.secondaryText.orEmpty())
    }

    private fun openAddressSearch() {
        val provider = orderManager.getSettings().getAddressProvider()
        provider.setAddress(composingOrder?.addressFrom)
        searching = true
        openFragment(provider.createSuggestDialog("", SearchModeTwo(true), true, false))
    }

    private fun goToOrderForm() {
        val order = composingOrder ?: return
        if (order.addressFrom === Address.EMPTY) {
            openAddressSearch()
            return
        }
        (requireActivity() as frmRedirect).openMainWithMap(orderRefId)
    }

    override fun onOrderEvent(eventOrderRefId: String?) {
        val order = composingOrder ?: return
        showAddress(order.addressFrom)
    }
}

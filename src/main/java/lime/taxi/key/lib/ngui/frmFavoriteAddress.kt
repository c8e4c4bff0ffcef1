package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.task2.HistoryTask
import lime.taxi.key.lib.databinding.FrmblankBinding
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.address.HistoryAddressRec
import lime.taxi.key.lib.ngui.address.NullAddress
import lime.taxi.key.lib.ngui.address.adapter.HistoryAddressAdapter
import lime.taxi.key.lib.ngui.address.adapter.IParentToHistotyAdapter
import lime.taxi.key.lib.ngui.address.provider.AddressHistoryProvider
import lime.taxi.key.lib.ngui.suggest.OnClickHistoryAddressContextMenu
import lime.taxi.key.lib.ngui.suggest.OnClickHistoryAddressItem
import lime.taxi.key.lib.ngui.suggest.SearchModeTwo

/**
 * The favourite addresses: a tap on a row (or on the empty last row) searches the address, and the
 * user then names it; the named address is kept in the history as a favourite. A row's menu edits
 * it, removes it or uses it as the pickup of the order being composed.
 */
class frmFavoriteAddress : AbstractBaseFragmentKt<FrmblankBinding>(FrmblankBinding::inflate),
    IParentToHistotyAdapter, OnClickHistoryAddressContextMenu, OnClickHistoryAddressItem {

    companion object {
        /**
         * Set by the address search when it closes; the next resume asks for the address's name.
         */
        @JvmField
        var fromSuggest = false

        /**
         * The favourite being edited, null when none is.
         */
        @JvmField
        var selectedAddress: HistoryAddressRec? = null

        const val BACK_STACK_TAG = "favorite_address"
    }

    private val adapter = HistoryAddressAdapter(this, this, this)
    /** Set while this screen's own address search is open: the flag another screen's search sets is not a pick here. */
    private var searching = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        binding.container.addView(list)
        loadFavorites()
    }

    override fun onResume() {
        super.onResume()
        val picked = fromSuggest && searching
        searching = false
        if (picked) {
            fromSuggest = false
            val address = orderManager.getSettings().getAddressProvider().address
            if (address != null && address !is NullAddress) {
                orderManager.getSettings().getAddressProvider().setComment(selectedAddress?.descriptionName)
                openFragment(frmAddressDescription.newInstance(BACK_STACK_TAG))
            }
        }
    }

    private fun loadFavorites() {
        runTask(HistoryTask())
    }

    override fun onTaskFinished(taskId: Int, task: Runnable) {
        if (task is HistoryTask && hasBinding) {
            adapter.setItems(task.history.filterIsInstance<HistoryAddressRec>().filter { it.isFavorite() }
                    + HistoryAddressRec(Address.EMPTY, null, false, false))
        }
        super.onTaskFinished(taskId, task)
    }

    override fun isHistoryEnabled(): Boolean = false

    override fun onHistoryAddressClick(address: Any) {
        if (address is HistoryAddressRec) onEditAddress(address)
    }

    override fun onEditAddress(item: HistoryAddressRec) {
        selectedAddress = item
        val provider = orderManager.getSettings().getAddressProvider()
        provider.setAddress(if (item.address is NullAddress) null else item.address)
        searching = true
        openFragment(provider.createDefaultSuggestDialog("", SearchModeTwo(true)))
    }

    override fun onRemoveAddress(item: HistoryAddressRec) {
        AddressHistoryProvider.getInstance().deleteRecord(item)
        loadFavorites()
    }

    override fun onUseAddress(item: HistoryAddressRec) {
        val order = orderManager.getAppManager().getComposingOrderData() ?: return
        order.setAddressFrom(item.address)
        order.checkOrderParamsAsync()
        goBack()
    }

    /**
     * The named address replaces the edited favourite.
     */
    fun onEventMainThread(event: EventAddFavoriteAddress) {
        val provider = orderManager.getSettings().getAddressProvider()
        val address = provider.address ?: return
        val old = selectedAddress
        if (old != null && old.address !is NullAddress && old.address !== address) {
            AddressHistoryProvider.getInstance().deleteRecord(old)
        }
        AddressHistoryProvider.getInstance().replaceRecord(HistoryAddressRec(address, provider.getComment(), true))
        selectedAddress = null
        if (hasBinding) loadFavorites()
        // Back to the list: the search and the description screen above it close (with its sheet).
        (activity as? frmRedirect)?.ensureBackStackEntry(BACK_STACK_TAG)
    }
}

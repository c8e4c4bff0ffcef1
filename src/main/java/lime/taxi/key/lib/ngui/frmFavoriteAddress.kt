package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.View
import android.widget.ListView
import lime.taxi.key.lib.databinding.FrmblankBinding
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.address.HistoryAddressRec
import lime.taxi.key.lib.ngui.address.NullAddress
import lime.taxi.key.lib.ngui.address.adapter.FavoriteAddressListAdapter
import lime.taxi.key.lib.ngui.address.provider.AddressHistoryProvider
import lime.taxi.key.lib.ngui.suggest.SearchModeTwo

/**
 * The favourite addresses: a tap on a row (or on the empty last row) searches the address, and the
 * user then names it; the named address is kept in the history as a favourite.
 */
class frmFavoriteAddress : AbstractBaseFragmentKt<FrmblankBinding>(FrmblankBinding::inflate) {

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

    private lateinit var adapter: FavoriteAddressListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FavoriteAddressListAdapter(requireContext()) { address, _ -> editAddress(address) }
        val list = ListView(requireContext())
        list.adapter = adapter
        binding.container.addView(list)
        loadFavorites()
    }

    override fun onResume() {
        super.onResume()
        if (fromSuggest) {
            fromSuggest = false
            val address = orderManager.getSettings().getAddressProvider().address
            if (address != null && address !is NullAddress) {
                orderManager.getSettings().getAddressProvider().setComment(selectedAddress?.descriptionName)
                openFragment(frmAddressDescription.newInstance(BACK_STACK_TAG))
            }
        }
    }

    private fun loadFavorites() {
        val items = adapter.getItems()
        items.clear()
        items.addAll(AddressHistoryProvider.getInstance().getAddressList().filter { it.isFavorite() })
        items.add(HistoryAddressRec(Address.EMPTY, null, false, false))
        adapter.notifyDataSetChanged()
    }

    private fun editAddress(address: Address) {
        selectedAddress = adapter.getItems().firstOrNull { it.address === address }
        val provider = orderManager.getSettings().getAddressProvider()
        provider.setAddress(if (address is NullAddress) null else address)
        openFragment(provider.createDefaultSuggestDialog("", SearchModeTwo(true)))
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
        // Closing the description screen also closes its sheet.
        if (isAdded) parentFragmentManager.popBackStack()
    }
}

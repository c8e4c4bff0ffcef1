/*
 * Lists the order's extra addresses, from the second one onward, as widgets in a bottom sheet. The
 * sheet lets the user pick, delete or add an address. Each rebuild reads the shared composing
 * order data from OrderManager, and the widgets report back through the IAddressWithAction
 * callbacks. A chosen or newly added position is sent to the target fragment with request code
 * 3001, and the sheet then closes.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.View
import lime.taxi.key.lib.databinding.BottomSheetOrderAddressesBinding
import app.res2.StringIds
import core.OrderManager
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.key.lib.ngui.widgets.AddressWithActionWidget

class BottomSheetOrderAddressFragment :
    BottomSheetDialogFragmentBase<BottomSheetOrderAddressesBinding>(BottomSheetOrderAddressesBinding::inflate),
    AddressWithActionWidget.IAddressWithAction {

    /**
     * Fetched fresh on each access, so changes made elsewhere are seen; it throws if there is no
     * composing order.
     */
    private val orderData: ComposingOrderData
        get() = OrderManager.getInstance().getAppManager().getComposingOrderData()!!

    /**
     * The position travels in the result code slot, with no data intent.
     */
    private fun notifyAddressSelected(position: Int) {
        targetFragment?.onActivityResult(3001, position, null)
        dismiss()
    }

    /**
     * Clears and recreates every widget, so it can be called after any change to the list.
     */
    private fun rebuildAddressWidgets() {
        if (orderData.addressList.size < requireContext().resources.getInteger(lime.taxi.key.lib.R.integer.maxAddresses))
            binding.btnAdd.visibility = View.VISIBLE
        else
            binding.btnAdd.visibility = View.GONE

        binding.linearLayout.removeAllViews()

        // Positions start at 2, so the first address gets no widget; with fewer than two addresses
        // the range is empty. For example, a list of 3 gives widgets for positions 2 and 3.
        for (i in 2..orderData.addressList.size) {
            val ident = orderData.getNthIdent(i)
            val address = orderData.getAddressByIdent(ident)
            val el = AddressWithActionWidget(requireContext()).apply {
                bindAddress(address!!, ident!!, i)
                actionObserver = this@BottomSheetOrderAddressFragment
            }
            binding.linearLayout.addView(el)
        }
    }

    /**
     * Called by a widget to delete its address; the list is rebuilt before the size check below.
     */
    override fun onIdentSelected(ident: String) {
        var mustCloseThis = false

        orderData.deleteAddress(ident)
        rebuildAddressWidgets()

        // For example, deleting the third of three addresses leaves two, and the sheet closes if
        // the second one is Address.EMPTY.
        if (orderData.addressList.size == 2) {
            // close when the only address left after the first one is empty
            val address = orderData.addressMap[orderData.getNthIdent(2)]
            if (address?.address == Address.EMPTY) {
                mustCloseThis = true
            }
        }

        if (mustCloseThis) {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        rebuildAddressWidgets()
    }

    override fun onPositionSelected(position: Int) {
        notifyAddressSelected(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null result from addAddress means a new address was appended, so its position
        // equals the list size. Otherwise the list is only redrawn.
        binding.btnAdd.setOnClickListenerWithDebounce {
            if (orderData.addAddress() != null) {
                // select the newly added last address
                notifyAddressSelected(orderData.addressList.size)
            } else {
                rebuildAddressWidgets()
            }
        }

    }
}

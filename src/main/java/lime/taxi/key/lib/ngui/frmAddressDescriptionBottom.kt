/*
 * Bottom sheet that takes a description for an address and, when accepted, stores it as the
 * address provider's comment and posts EventAddFavoriteAddress on the event bus. The Done IME
 * action, an Enter key release and a debounced OK tap all call submitDescription. That method
 * rejects blank text and passes the address history to saveFavoriteAddress. mShouldRefreshParent
 * links that save path to onDestroy.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import events.EventBusHolder

import lime.taxi.key.lib.databinding.FrmaddressdescriptionBinding

import core.OrderManager

import lime.taxi.key.lib.ngui.address.HistoryAddressRec
import lime.taxi.key.lib.ngui.address.provider.AddressHistoryProvider
import lime.taxi.key.lib.ngui.address.provider.AddressProvider
import lime.taxi.key.lib.ngui.utils.SnackbarUtils
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

import app.res2.StringIds

import app.geo.ResourceTextMatcher.equalsIgnoreCaseTrimmed

class frmAddressDescriptionBottom : BottomSheetDialogFragmentBase<FrmaddressdescriptionBinding>(FrmaddressdescriptionBinding::inflate) {
    private val appComponent = OrderManager.getInstance()
    /**
     * Lateinit: onDestroy reads it whenever mShouldRefreshParent is still true, so the caller must
     * assign it before then or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var parent: frmAddressDescription
    /**
     * Null until onViewCreated fills it, and saveFavoriteAddress dereferences it with !!.
     */
    private var addressProvider: AddressProvider? = null

    private var mShouldRefreshParent = true

    private fun saveFavoriteAddress(addressList: List<HistoryAddressRec>) {
        // A duplicate is any record whose display name is non-null and matches the provider's
        // current comment, ignoring case and surrounding whitespace. The first match ends the
        // scan, and an empty list counts as no duplicate.
        var isNotRepeat = true
        for (record in addressList) {
            val historyRecord = record.toDisplayAddress()
            if (historyRecord.name != null && equalsIgnoreCaseTrimmed(addressProvider!!.getComment(), record.toDisplayAddress().name)) {
                isNotRepeat = false
                break
            }
        }
        if (isNotRepeat) {
            addressProvider!!.setComment(binding.edDescription.text.toString())
            // Cleared before posting so that onDestroy skips parent.refreshContent() once the favorite
            // has been added.
            mShouldRefreshParent = false
            EventBusHolder.getInstance().post(EventAddFavoriteAddress())
        } else {
            SnackbarUtils.showLoggedSnackbar(view, getString(StringIds.addressAlreadyExists))
        }
    }

    private fun submitDescription() {
        // Trimming every char up to ' ' strips spaces and control characters, so input such as "
        // \t" counts as empty.
        if (binding.edDescription.text.toString().trim({ it <= ' ' }) == "") {
            SnackbarUtils.showLoggedSnackbar(view, getString(StringIds.emptyDescription))
        } else {
            // The !! throws if the history provider returns null.
            val addressList = AddressHistoryProvider.getInstance().getAddressList()!!
            saveFavoriteAddress(addressList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The parent is not refreshed once a favorite address has been added
        if (mShouldRefreshParent) {
            parent.refreshContent()
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(binding.edDescription)
    }

    override fun onResume() {
        super.onResume()
        showKeyboard(binding.edDescription)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdjustResize()
        binding.edDescription.setParent(this)
        binding.edDescription.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding.edDescription.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitDescription()
                true
            } else {
                false
            }
        }

        binding.edDescription.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    submitDescription()
                }
                true
            } else {
                false
            }
        }
        addressProvider = appComponent.getSettings().getAddressProvider()
        binding.btnOK.setOnClickListenerWithDebounce {
            submitDescription()
        }
    }
}

/*
 * A bottom sheet shown by frmAddressComment collects a comment for the address held by the app's
 * AddressProvider. The Done action, the Enter key and the OK button all call submitComment, which
 * trims the text. It shows a snackbar for an empty comment unless the address is a MapAddress.
 * Otherwise submitAddress closes the parent screen, stores the trimmed comment on the provider and
 * sends the parent's result. isFresh records whether a submit happened, so closing the sheet any
 * other way still removes the parent screen from onDestroyView.
 */
package lime.taxi.key.lib.ngui.suggest.comment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import core.OrderManager
import lime.taxi.key.lib.databinding.FrmaddresscommentBinding
import lime.taxi.key.lib.ngui.BottomSheetDialogFragmentBase
import lime.taxi.key.lib.ngui.address.LimeCityAddress
import lime.taxi.key.lib.ngui.address.MapAddress
import lime.taxi.key.lib.ngui.address.provider.AddressProvider
import lime.taxi.key.lib.ngui.utils.SnackbarUtils
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import app.res2.StringIds

class frmBottomAddressComment : BottomSheetDialogFragmentBase<FrmaddresscommentBinding>(FrmaddresscommentBinding::inflate) {

    /**
     * Set in onViewCreated; every submit path runs from listeners registered after that
     * assignment.
     */
    private lateinit var addressProvider: AddressProvider
    /**
     * Stays true until a submit, so onDestroyView can tell a plain close (swipe or back) from a
     * submit.
     */
    private var isFresh = true

    /**
     * The parent shows this sheet in its own childFragmentManager, so the cast holds; any other
     * host throws ClassCastException.
     */
    private val addressComment: frmAddressComment by lazy {
        requireParentFragment() as frmAddressComment
    }

    /**
     * Cleared first so the isFresh check in onDestroyView does not dismiss a second time.
     */
    private fun submitAddress() {
        isFresh = false
        addressComment.dismissComment()
        
        // Trim leading and trailing whitespace
        var s: CharSequence = binding.edComment.text.toString()
        // Any char at or below a space counts as whitespace. For "  ab " st moves to 2 and et
        // moves back to 3, giving "ab".
        var st = 0
        var et = s.length - 1
        var startedFlag = false
        while (st <= et) {
            val endCheck = if (startedFlag) et else st
            val lineEnd = s[endCheck] <= ' '
            if (!startedFlag) {
                if (!lineEnd) startedFlag = true else st++
            } else {
                if (!lineEnd) break else et--
            }
        }
        // Empty or all-whitespace text leaves st > et, so this yields "".
        val comment = s.subSequence(st, et + 1).toString()
        
        // The comment is stored before the result is sent, so the target can read it from the
        // provider.
        addressProvider.setAddressComment(comment)
        addressComment.sendCommentResult()
    }

    fun submitComment() {
        // Trim leading and trailing whitespace
        var s: CharSequence = binding.edComment.text.toString()
        // Same trim as in submitAddress.
        var st = 0
        var et = s.length - 1
        var startedFlag = false
        while (st <= et) {
            val endCheck = if (startedFlag) et else st
            val lineEnd = s[endCheck] <= ' '
            if (!startedFlag) {
                if (!lineEnd) startedFlag = true else st++
            } else {
                if (!lineEnd) break else et--
            }
        }
        s = s.subSequence(st, et + 1).toString()

        // A blank comment is accepted only for a MapAddress, which is flagged to skip the comment
        // and then submitted as "".
        if (TextUtils.isEmpty(s)) {
            if (addressProvider.getAddress() is MapAddress) {
                val ma = addressProvider.getAddress() as MapAddress
                ma.setSkipComment(true)
                submitAddress()
                return
            }
            // For other addresses nothing is stored and the sheet stays open.
            SnackbarUtils.showSnackbarRes(view, StringIds.emptyCommentError)
            return
        }

        submitAddress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After a submit, submitAddress has already dismissed the parent, so this runs only on a
        // plain close.
        if (isFresh) {
            addressComment.dismissComment()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hidden on pause and shown again on resume, so the keyboard follows the sheet's
        // visibility.
        hideKeyboard(binding.edComment)
    }

    override fun onResume() {
        super.onResume()
        showKeyboard(binding.edComment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAdjustResize()
        binding.edComment.setParent(this)
        binding.edComment.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding.edComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitComment()
                true
            } else {
                false
            }
        }
        binding.edComment.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    submitComment()
                }
                true
            } else {
                false
            }
        }

        addressProvider = OrderManager.getInstance().getSettings().getAddressProvider()

        // The subtitle hint depends on the address type; for any other type the layout's own text
        // stays.
        if (addressProvider.getAddress() is LimeCityAddress) {
            binding.subtitleLabel.setText(StringIds.commentHintCity)
        }
        if (addressProvider.getAddress() is MapAddress) {
            binding.subtitleLabel.setText(StringIds.commentHintMap)
        }

        // Debounced so a fast double tap on OK does not submit twice.
        binding.btnOK.setOnClickListenerWithDebounce {
            submitComment()
        }
    }
}

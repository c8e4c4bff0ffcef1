/*
 * Bottom sheet for editing the comment of the order being composed. It pre-fills the field from
 * ComposingOrderData. The Done IME action, an Enter key-down or a debounced OK tap call
 * saveComment, which writes the trimmed text back to that same object and dismisses the sheet. The
 * keyboard is shown on resume and hidden on pause.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import lime.taxi.key.lib.databinding.FrmordercommentBinding

import core.OrderManager

import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

class frmBottomOrderComment : BottomSheetDialogFragmentBase<FrmordercommentBinding>(FrmordercommentBinding::inflate) {

    /**
     * Re-read from OrderManager on every access rather than cached, and the !! throws if no
     * composing order exists.
     */
    private val orderData: ComposingOrderData
        get() = OrderManager.getInstance().getAppManager().getComposingOrderData()!!

    private fun saveComment() {
        val orderData = orderData
        // Chars up to ' ' are trimmed, so surrounding whitespace and control characters are
        // dropped, and blank input is stored as an empty string.
        val comment = binding.edComment.text.toString().trim({ it <= ' ' })
        orderData.comment = comment
        dismiss()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(binding.edComment)
    }

    override fun onResume() {
        super.onResume()
        // Deferred to the view's queue so it runs after onResume returns.
        binding.edComment.post {
            showKeyboard(binding.edComment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdjustResize()

        binding.edComment.setParent(this)
        binding.edComment.setText(orderData.comment)
        // Puts the cursor after the pre-filled text, and the 0 covers a null Editable.
        binding.edComment.setSelection(binding.edComment.text?.length ?: 0)
        binding.edComment.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding.edComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveComment()
                true
            } else {
                false
            }
        }
        binding.edComment.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    saveComment()
                }
                true
            } else {
                false
            }
        }
        binding.btnOK.setOnClickListenerWithDebounce {
            saveComment()
        }
    }

    companion object {
        /**
         * Holds the fully qualified class name.
         */
        val tag: String = frmBottomOrderComment::class.java.name
    }
}

/*
 * Base for bottom sheets with view binding and event-bus membership. The binding exists from
 * onCreateView to onDestroyView. Registration with the default EventBus happens in
 * onActivityCreated and is undone in onDestroyView. Helpers cover resize mode and the soft
 * keyboard, and back closes the sheet.
 */
package lime.taxi.key.lib.ngui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.greenrobot.event.EventBus

import app.geo.CrashLogger

abstract class BottomSheetDialogFragmentBase<BINDING : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : BottomSheetDialogFragment() {

    private var viewBinding: BINDING? = null
    val binding: BINDING
        get() = requireNotNull(viewBinding)
    val binding2: BINDING get() = binding
    /**
     * lateinit: reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var orderRefId: String
    private var stateHolder = CrashLogger.getInstance()
    val hasBinding get() = viewBinding != null

    fun setAdjustResize() {
        // Does nothing when dialog or its window is null.
        val window = dialog?.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun showKeyboard(view: View) {
        // requireActivity throws if the sheet is not attached.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
        view.requestFocus()
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Matched by unregister in onDestroyView, so each view lifetime registers once.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set here and cleared in onDestroyView. binding throws outside that span.
        viewBinding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewBinding = null
    }

    /**
     * The back key closes the sheet.
     */
    open fun onBackPressed() {
        dismiss()
    }

    // Placeholder subscriber method so that registering on the event bus is accepted.
    open fun onEvent(eventname: AbstractBaseFragment) {
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.setWindowAnimations(-1)
    }


    companion object {}


}

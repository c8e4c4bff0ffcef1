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

    private var binding: BINDING? = null
    val binding2: BINDING
        get() = requireNotNull(binding)
    /**
     * Reading this before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    protected lateinit var orderRefId: String
    private var stateHolder = CrashLogger.getInstance()
    val hasBinding get() = binding != null

    fun setAdjustResize() {
        // Does nothing when w1() or its window is null.
        val window = w1()?.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun showKeyboard(view: View) {
        val imm = V0().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
        view.requestFocus()
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager =
            V0().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A detached view has a null windowToken, and then no keyboard is hidden.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun P(savedInstanceState: Bundle?) {
        super.P(savedInstanceState)
        EventBus.getDefault().import_(this)
    }

    override fun Z(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set here and cleared in c0. binding2 throws outside that span.
        binding = bindingInflater.invoke(inflater, container, false)
        return binding2.root
    }

    override fun c0() {
        super.c0()
        EventBus.getDefault().return_(this)
        binding = null
    }

    // Placeholder subscriber method so that registering on the event bus is accepted.
    open fun onEvent(eventname: AbstractBaseFragment) {
    }

    override fun t0() {
        super.t0()
        w1()?.window?.setWindowAnimations(-1)
    }


    companion object {}


}

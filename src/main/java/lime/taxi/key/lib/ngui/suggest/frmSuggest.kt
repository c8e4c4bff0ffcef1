package lime.taxi.key.lib.ngui.suggest

import android.os.Bundle
import android.view.View
import java.io.Serializable
import k0.d_2
import lime.taxi.key.lib.databinding.FrmblankBinding
import lime.taxi.key.lib.ngui.AbstractBaseFragmentKt
import lime.taxi.key.lib.ngui.frmFavoriteAddress
import lime.taxi.key.lib.ngui.frmFromMap
import lime.taxi.key.lib.ngui.frmMainWithMap

class frmSuggest : AbstractBaseFragmentKt<FrmblankBinding>(FrmblankBinding::inflate) {

    companion object {
        /**
         * Params are stored under the "params" key; setup throws IllegalStateException when that
         * key is absent.
         */
        fun newInstance(params: frmSuggestParams): frmSuggest {
            val args = Bundle()
            args.putSerializable("params", params)
            val f = frmSuggest()
            f.e1(args)
            return f
        }
    }

    lateinit var searchMode: SearchMode
    lateinit var backStackTag: String
    var isNeedGoToFrmFromTag: Boolean = true
    private lateinit var bottomSuggestFragment: frmBottomSuggest

    data class frmSuggestParams(
        val backStackTag: String,
        val searchMode: SearchMode,
        val isNeedGoToFrmFromTag: Boolean
    ) : Serializable

    /**
     * This is zero or negative until layout has measured the container, because the overlay height
     * is subtracted from measuredHeight.
     */
    val availableHeight: Int
        get() = binding.container.measuredHeight - requireMainScreen().getOverlayHeight()

    /**
     * Forwards to the bottom sheet first. It throws if setup has not yet assigned the lateinit
     * bottomSuggestFragment.
     */
    override fun runTask(taskId: Int, task: Runnable) {
        bottomSuggestFragment.runTask(taskId, task)
        super.runTask(taskId, task)
    }

    fun attachFragment(f: d_2) {
        pushFragment(f)
    }

    fun attachView(v: View) {
        showView(v)
    }

    fun postSuggestTask(task: Runnable) : Int = enqueueTask(task)

    fun dismissSuggest() {
        closeFragment()
    }

    /**
     * The three static flags are set before the replacement and are never reset in this class.
     */
    fun openSuggestFragment(suggest: d_2) {
        frmFromMap.fromSuggest = true
        frmMainWithMap.fromSuggest = true
        frmFavoriteAddress.fromSuggest = true
        replaceFragment(suggest)
    }

    fun addFragment(fragment: d_2, backStackTag: String, animation: Boolean) {
        navigateTo(fragment, backStackTag, animation)
    }

    override fun V(savedInstanceState: Bundle?) {
        super.V(savedInstanceState)
        val args = a()
        if (args != null && args.containsKey("params")) {
            // Throws ClassCastException if the stored value is not a frmSuggestParams.
            val params = W0()["params"] as frmSuggestParams
            backStackTag = params.backStackTag
            searchMode = params.searchMode
            isNeedGoToFrmFromTag = params.isNeedGoToFrmFromTag
        } else {
            throw IllegalStateException("params not found")
        }

        // Depends on searchMode, so it must run after the params are read.
        val bottomSuggest = requireMainScreen().getOrderState().addressProvider.createBottomSuggest(searchMode)
        bottomSuggest.C1(b(), "frmFromPreBottom")
        bottomSuggestFragment = bottomSuggest
    }

    override fun c0() {
        super.c0()
        if (bottomSuggestFragment.F()) {
            bottomSuggestFragment.u1()
        }
    }
}

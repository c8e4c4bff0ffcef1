/*
 * Hosts the address search. onCreate reads frmSuggestParams from the arguments, asks the
 * AddressProvider for a bottom suggest sheet built for the search mode, and shows it in the child
 * fragment manager. Public methods pass fragments, views and tasks on to the base class's
 * navigation and task methods. Finished tasks reach the sheet first. Leaving through
 * dismissSuggest or openSuggestFragment sets the fromSuggest flag on three screens before
 * navigating, and the sheet is dismissed when the view is destroyed.
 */
package lime.taxi.key.lib.ngui.suggest

import android.os.Bundle
import android.view.View
import java.io.Serializable
import androidx.fragment.app.Fragment
import core.OrderManager
import lime.taxi.key.lib.databinding.FrmblankBinding
import lime.taxi.key.lib.ngui.AbstractBaseFragmentKt
import lime.taxi.key.lib.ngui.frmFavoriteAddress
import lime.taxi.key.lib.ngui.frmFromMap
import lime.taxi.key.lib.ngui.frmMainWithMap

class frmSuggest : AbstractBaseFragmentKt<FrmblankBinding>(FrmblankBinding::inflate) {

    companion object {
        /**
         * Stores the params under "params", the key onCreate requires; this is the only shown way
         * to build a usable instance.
         */
        fun newInstance(params: frmSuggestParams): frmSuggest {
            val args = Bundle()
            args.putSerializable("params", params)
            val f = frmSuggest()
            f.setArguments(args)
            return f
        }
    }

    lateinit var searchMode: SearchMode
    lateinit var text: String
    var isNeedGoToFrmFromTag: Boolean = true
    private lateinit var bottomSuggestFragment: frmBottomSuggest

    data class frmSuggestParams(
        val text: String,
        val searchMode: SearchMode,
        val isNeedGoToFrmFromTag: Boolean
    ) : Serializable

    /**
     * Container height minus the status bar. For example, 1920 minus 63 gives 1857; before layout,
     * measuredHeight is 0, so this value is negative.
     */
    val availableHeight: Int
        get() = binding.container.measuredHeight - lime.taxi.key.lib.ngui.ClientApplication.getInstance().getStatusBarHeight()

    /**
     * The sheet sees the finished task before the base class handles it.
     */
    override fun onTaskFinished(taskId: Int, task: Runnable) {
        bottomSuggestFragment.onTaskFinished(taskId, task)
        super.onTaskFinished(taskId, task)
    }

    fun attachFragment(f: Fragment) {
        openFragment(f)
    }

    fun attachView(v: View) {
        showView(v)
    }

    /**
     * Returns the id that runTask assigns to the task.
     */
    fun postSuggestTask(task: Runnable) : Int = runTask(task)

    /**
     * The search is done: the screen that asked takes the provider's address when it resumes.
     */
    fun dismissSuggest() {
        setFromSuggest()
        goBack()
    }

    fun openSuggestFragment(suggest: Fragment) {
        setFromSuggest()
        replaceFragment(suggest)
    }

    /**
     * Static flags are set before goBack or replaceFragment, so whichever screen resumes next sees
     * them.
     */
    private fun setFromSuggest() {
        frmFromMap.fromSuggest = true
        frmMainWithMap.fromSuggest = true
        frmFavoriteAddress.fromSuggest = true
    }

    fun addFragment(fragment: Fragment, backStackTag: String, animation: Boolean) {
        openFragment(fragment, backStackTag, animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Without arguments this throws IllegalStateException, since text and searchMode are
        // lateinit and nothing else sets them.
        if (args != null && args.containsKey("params")) {
            val params = requireArguments()["params"] as frmSuggestParams
            text = params.text
            searchMode = params.searchMode
            isNeedGoToFrmFromTag = params.isNeedGoToFrmFromTag
        } else {
            throw IllegalStateException("params not found")
        }

        // This must run after the params are read, because the sheet is built from searchMode.
        val bottomSuggest = OrderManager.getInstance().getSettings().getAddressProvider().createBottomSuggest(searchMode)
        bottomSuggest.show(childFragmentManager, "frmFromPreBottom")
        bottomSuggestFragment = bottomSuggest
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sheet may already be gone, for example after the user closed it.
        // dismissAllowingStateLoss tolerates running after the state is saved.
        if (bottomSuggestFragment.isAdded) {
            bottomSuggestFragment.dismissAllowingStateLoss()
        }
    }
}

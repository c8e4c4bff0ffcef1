package lime.taxi.key.lib.ngui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import de.greenrobot.event.EventBus

import app.geo.CrashLogger
import app.task2.BackgroundTaskRunner
import core.OrderManager

/**
 * Base of the app's screens: runs background tasks whose results come back on the main thread
 * while the fragment exists, receives EventBus events, and moves between screens inside the
 * container that holds it.
 */
abstract class AbstractBaseFragment : Fragment(), BackgroundTaskRunner.TaskCallback {

    private val taskRunner = BackgroundTaskRunner.getInstance()
    private val taskOwnerId = taskRunner.nextOwnerId()

    /**
     * The app's facade; usable from construction on, since it is read through getInstance().
     */
    val orderManager: OrderManager
        get() = OrderManager.getInstance()

    val logger: CrashLogger
        get() = orderManager.logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskRunner.addListener(taskOwnerId, this)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Results of tasks still running are dropped from here on.
        taskRunner.removeListener(taskOwnerId)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // Placeholder subscriber method so that registering on the event bus is accepted.
    open fun onEvent(eventname: AbstractBaseFragment) {
    }

    /**
     * Runs the task off the main thread; onTaskFinished gets it back with the returned id.
     */
    fun runTask(task: Runnable): Int = taskRunner.execute(taskOwnerId, task)

    override fun onComplete(taskId: Int, result: Runnable) {
        onTaskFinished(taskId, result)
    }

    open fun onTaskFinished(taskId: Int, task: Runnable) {
    }

    /**
     * Asked by the activity before its own back handling; true means the fragment handled it.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * Leaves this screen the way the back key does.
     */
    fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * Shows the fragment in place of this one, in the same container, with a back stack entry.
     */
    fun openFragment(fragment: Fragment, backStackTag: String? = null, animation: Boolean = true) {
        val transaction = parentFragmentManager.beginTransaction()
        if (animation) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
        transaction.replace(containerId(), fragment)
            .addToBackStack(backStackTag)
            .commit()
    }

    /**
     * Shows the fragment in place of this one, in the same container, without a back stack entry.
     */
    fun replaceFragment(fragment: Fragment) {
        parentFragmentManager.beginTransaction()
            .replace(containerId(), fragment)
            .commit()
    }

    /**
     * Adds the view on top of this screen's content.
     */
    fun showView(view: View) {
        (requireView() as ViewGroup).addView(view)
    }

    private fun containerId(): Int = (requireView().parent as View).id

    fun showKeyboard(view: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
        view.requestFocus()
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A detached view has a null windowToken, and then no keyboard is hidden.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

}

package lime.taxi.key.lib.ngui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import de.greenrobot.event.EventBus

import app.geo.CrashLogger
import app.task2.BackgroundTaskRunner
import core.OrderManager

/**
 * Base of the app's activities: runs background tasks whose results come back on the main thread
 * while the activity exists, and receives EventBus events.
 */
abstract class AbstractBaseActivity : AppCompatActivity(), BackgroundTaskRunner.TaskCallback {

    private val taskRunner = BackgroundTaskRunner.getInstance()
    private val taskOwnerId = taskRunner.nextOwnerId()
    private var paused = false

    val logger: CrashLogger
        get() = OrderManager.getInstance().logger

    fun getApp(): ClientApplication = application as ClientApplication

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

    override fun onPause() {
        paused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    // Placeholder subscriber method so that registering on the event bus is accepted.
    open fun onEvent(eventname: AbstractBaseActivity) {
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

    fun isPaused(): Boolean = paused

    fun isClosing(): Boolean = isFinishing || isDestroyed

    fun refreshOptionsMenu() {
        invalidateOptionsMenu()
    }

}

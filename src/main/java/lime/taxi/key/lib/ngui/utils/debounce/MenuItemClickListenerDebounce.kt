/*
 * Wraps a menu click lambda in a listener that lets one click through and then drops the rest. It
 * clears a flag on each accepted click and posts a main-looper task that sets the flag again 500
 * ms later.
 */
package lime.taxi.key.lib.ngui.utils.debounce

import android.os.Handler
import android.os.Looper
import android.view.MenuItem

/**
 * Forwards a menu item click and then ignores further clicks until [delayMillis] has passed.
 */
class MenuItemClickListenerDebounce(click: (MenuItem?) -> Unit) :
    MenuItem.OnMenuItemClickListener {
    private val listener: (MenuItem?) -> Unit = click
    private var ready: Boolean = true
    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis = 500L

    private fun reenable() {
        ready = true
    }

    fun dispatchClick(item: MenuItem?) {
        if (!ready) {
            return
        }
        ready = false
        // The reset is posted before the listener runs, so the lock still lifts if the listener
        // throws.
        handler.postDelayed({ reenable() }, delayMillis)
        listener(item)
    }

    /**
     * Returns true for dropped clicks as well, so every click counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        dispatchClick(item)
        return true
    }
}

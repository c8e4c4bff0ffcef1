/*
 * Wraps a view click lambda so that one click passes and any further clicks within 500 ms are
 * dropped. The ready flag and its main-looper reset task belong to each instance, so every
 * listener object debounces on its own.
 */
package lime.taxi.key.lib.ngui.utils.debounce

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Forwards a click and then ignores further clicks until [delayMillis] has passed.
 */
class OnClickListenerDebounce(click: (View?) -> Unit) : View.OnClickListener {
    private val listener: (View?) -> Unit = click
    private var ready: Boolean = true
    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis = 500L

    private fun reenable() {
        ready = true
    }

    fun dispatchClick(v: View?) {
        if (!ready) {
            return
        }
        ready = false
        handler.postDelayed({ reenable() }, delayMillis)
        listener(v)
    }

    override fun onClick(v: View?) {
        dispatchClick(v)
    }
}

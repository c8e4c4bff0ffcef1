/*
 * Adds a view extension that installs a new debouncing listener around a callback that takes no
 * arguments, so the clicked view is not passed on.
 */
@file:JvmName("OnClickListenerDebounceKt")

package lime.taxi.key.lib.ngui.utils.debounce

import android.view.View

private fun createListener(click: (View?) -> Unit): View.OnClickListener {
    return OnClickListenerDebounce(click)
}

fun View.setOnClickListenerWithDebounce(click: () -> Unit) {
    setOnClickListener(createListener { click() })
}

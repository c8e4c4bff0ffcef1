/*
 * Gives Java callers a factory that wraps a menu click lambda in the debouncing listener.
 */
@file:JvmName("MenuItemClickListenerDebounceKt")

package lime.taxi.key.lib.ngui.utils.debounce

import android.view.MenuItem

fun createMenuItemListener(click: (MenuItem?) -> Unit): MenuItem.OnMenuItemClickListener {
    return MenuItemClickListenerDebounce(click)
}

/*
 * Wraps a lambda as a LiveData Observer, passing each changed value straight to it.
 */
package lime.taxi.key.lib.ngui.orderprogress

import androidx.lifecycle.Observer

internal class LiveDataObserverAdapter(private val function: (Any?) -> Unit): Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}

/*
 * Copies another extras object's entries at construction, then lets callers add or overwrite
 * entries by key.
 */
package app.viewmodel

public class MutableExtras : ViewModelExtras {

    public constructor(initialExtras: ViewModelExtras) : super() {
        extras.putAll(initialExtras.extras)
    }

    public fun set(key: ViewModelExtras.ExtrasKey, extra: Any?) {
        extras[key] = extra
    }
}

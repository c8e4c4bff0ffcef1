package app.viewmodel

import app.lifecycle.ViewModel
import app.lifecycle.ViewModelProviders
import app.lifecycle.ViewModelStore
import app.viewmodel.key.ViewModelKeys
import kotlin.reflect.KClass

/**
 * Returns the [ViewModel] stored in [ViewModelStore] under a key. When there is none of the
 * requested class, a new one is created by [ViewModelProviders.ViewModelFactory] with the
 * given [ViewModelExtras] plus the key, and stored under that key.
 */
public class ViewModelProvider(
    private val store: ViewModelStore,
    private val factory: ViewModelProviders.ViewModelFactory,
    private val extras: ViewModelExtras,
) {

    public fun getViewModel(
        modelClass: KClass<out ViewModel>,
        key: String = ViewModelKeys.keyFor(modelClass),
    ): ViewModel {
        var instance = store.get(key)
        // False for null and for a stored model of another class; the new instance then replaces
        // it under the same key.
        if (modelClass.isInstance(instance)) {
            return instance!!
        }

        // Copied so adding the key does not change the provider's own extras.
        val extras = MutableExtras(extras)
        // Lets the factory see the key the model is stored under.
        extras.set(ViewModelKeys.ViewModelKey, key)
        instance = ViewModelCreator.create(factory, modelClass, extras)
        store.put(key, instance)
        return instance!!
    }

}

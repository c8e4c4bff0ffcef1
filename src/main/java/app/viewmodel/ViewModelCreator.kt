package app.viewmodel

import app.lifecycle.ViewModel
import app.lifecycle.ViewModelProviders
import kotlin.reflect.KClass

public abstract class ViewModelCreator {

    companion object {
        @JvmStatic
        fun create(
            factory: ViewModelProviders.ViewModelFactory,
            modelClass: KClass<out ViewModel>,
            extras: ViewModelExtras,
        ): ViewModel {

            return try {
                // fall back to the older factory methods when a factory does not implement the newer ones
                factory.create(modelClass, extras)
            } catch (e: AbstractMethodError) {
                // AbstractMethodError means the factory lacks that overload, so the older one is
                // tried next.
                try {
                    factory.create(modelClass.java, extras)
                } catch (e: AbstractMethodError) {
                    // Last resort, without extras.
                    factory.create(modelClass.java)
                }
            }
        }
    }
}

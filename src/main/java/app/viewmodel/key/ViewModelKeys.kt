package app.viewmodel.key

import app.viewmodel.ViewModelExtras
import kotlin.reflect.KClass

object ViewModelKeys {

    /**
     * Returns the default key for [modelClass].
     *
     * Local and anonymous classes have no qualified name and are rejected.
     */
    fun keyFor(modelClass: KClass<*>): String {
        val modelCanonicalName = with(ViewModelClassNames) {
            modelClass.qualifiedNameOf
        } ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key has the form "<DefaultKeyTag>:<qualified name>", e.g.
        // "…DefaultKey:com.example.MainModel".
        return DefaultKeyTag + ":$modelCanonicalName"
    }

    private const val DefaultKeyTag = "androidx.lifecycle.ViewModelProvider.DefaultKey"

    object ViewModelKey : ViewModelExtras.Key<String>
}

/*
 * Exposes KClass.qualifiedName as an extension visible only within this object's scope.
 */
package app.viewmodel.key

import kotlin.reflect.KClass

object ViewModelClassNames {
    val KClass<*>.qualifiedNameOf: String?
        inline get() = qualifiedName
}

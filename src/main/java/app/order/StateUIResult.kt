package app.order

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * resolveUiResult fills in either intent or state, never both; both null means no screen change.
 */
class StateUIResult(
    val orderRefId: String,
    val intent: Intent?,
    val state: Fragment? = null,
    val clearTask: Boolean = false,
    val waitForResult: Boolean = true

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The javaClass check above guarantees this cast succeeds.
        val h = other as StateUIResult


        if (orderRefId != h.orderRefId) return false
        if (intent != h.intent) return false
        if (clearTask != h.clearTask) return false
        if (waitForResult != h.waitForResult) return false
        // Fragments are compared by class name only
        if (state?.javaClass?.name != h.state?.javaClass?.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderRefId.hashCode()
        result = 31 * result + (intent?.hashCode() ?: 0)
        result = 31 * result + clearTask.hashCode()
        result = 31 * result + waitForResult.hashCode()
        result = 31 * result + (state?.javaClass?.name?.hashCode() ?: 0)
        return result
    }

}

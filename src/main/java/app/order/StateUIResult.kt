/*
 * Carries the routing decision from ApplicationManager.resolveUiResult: an Intent to start or a
 * fragment to show, plus clearTask and waitForResult flags, with value equality over those fields.
 */
package app.order

import android.content.Intent
import androidx.fragment.app.Fragment

class StateUIResult(
    val orderRefId: String,
    val intent: Intent?,
    val state: Fragment? = null,
    val clearTask: Boolean = false,
    val waitForResult: Boolean = true

) {
    /**
     * Two results holding different fragment instances of the same class are equal, so two freshly
     * built frmMainWithMap results for the same order match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass instance never equals a StateUIResult.
        if (javaClass != other?.javaClass) return false
        val that = other as StateUIResult


        if (orderRefId != that.orderRefId) return false
        if (intent != that.intent) return false
        if (clearTask != that.clearTask) return false
        if (waitForResult != that.waitForResult) return false
        // Fragments are compared by class name only
        if (state?.javaClass?.name != that.state?.javaClass?.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderRefId.hashCode()
        result = 31 * result + (intent?.hashCode() ?: 0)
        result = 31 * result + clearTask.hashCode()
        result = 31 * result + waitForResult.hashCode()
        // Hashes the same class name that equals compares, keeping equal results at equal hashes;
        // a null fragment adds 0.
        result = 31 * result + (state?.javaClass?.name?.hashCode() ?: 0)
        return result
    }

}

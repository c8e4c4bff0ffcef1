/*
 * Wraps a BillingClient, with a Handler on the main looper by default, and an ordered set of
 * pending requests.
 */
package billing

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import java.util.LinkedHashSet

class BillingSession(
    private val billingClient: BillingClient,
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
) {
    /**
     * LinkedHashSet keeps insertion order and ignores duplicate requests.
     */
    private val pendingRequests: MutableSet<Any> = LinkedHashSet<Any>()
}

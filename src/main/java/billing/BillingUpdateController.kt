/*
 * Keeps the executors and collaborators it is given and opens a Play Billing connection on
 * request. A listener must be set through a(listener) first, or b() does nothing. b() builds a
 * BillingClient on the ui executor and hands it, the listener and this controller to
 * BillingStartListener. The getters c() through f() and a() expose the stored executors and
 * collaborators to that holder.
 */
package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.yandex.metrica.impl.ob.i_2
import com.yandex.metrica.impl.ob.j_2
import com.yandex.metrica.impl.ob.k_2
import com.yandex.metrica.impl.ob.l_2
import com.yandex.metrica.impl.ob.m_2
import com.yandex.metrica.impl.ob.n_2
import com.yandex.metrica.impl.ob.o_2
import java.util.concurrent.Executor
import billingtask.BillingTask

class BillingUpdateController(
    context: Context,
    workerExecutor: Executor,
    uiExecutor: Executor,
    billingInfoStorage: n_2,
    billingInfoSender: m_2,
    billingInfoManager: l_2,
    updatePolicy: o_2
) : k_2, j_2 {
    private val context: Context
    private val workerExecutor: Executor
    private val uiExecutor: Executor
    private val billingInfoSender: m_2
    private val billingInfoManager: l_2
    private val updatePolicy: o_2
    /**
     * Stays null until a(listener) runs.
     */
    private var listener: i_2? = null

    init {
        this.context = context
        this.workerExecutor = workerExecutor
        this.uiExecutor = uiExecutor
        this.billingInfoSender = billingInfoSender
        this.billingInfoManager = billingInfoManager
        this.updatePolicy = updatePolicy
    }

    /**
     * Replaces any earlier listener, so later b() calls use only the latest one.
     */
    @Synchronized
    override fun a(listener: i_2) {
        this.listener = listener
    }

    override fun b() {
        // Read once, so the task keeps this listener even if a(listener) replaces it afterwards.
        val listener: i_2 = listener ?: return
        uiExecutor.execute(object : BillingTask() {
            override fun runSafely() {
                // Each b() call builds a new client and starts its own connection.
                val billingClient: BillingClient = BillingClient.newBuilder(context)
                    .setListener(PurchaseUpdateListener())
                    .enablePendingPurchases().build()
                // The setup result arrives later through BillingStartListener, not on return.
                billingClient.startConnection(
                    BillingStartListener(
                        listener,
                        billingClient,
                        this@BillingUpdateController
                    )
                )
            }
        })
    }

    override fun c(): Executor {
        return uiExecutor
    }

    override fun d(): m_2 {
        return billingInfoSender
    }

    override fun e(): l_2 {
        return billingInfoManager
    }

    override fun f(): o_2 {
        return updatePolicy
    }

    override fun a(): Executor {
        return workerExecutor
    }
}

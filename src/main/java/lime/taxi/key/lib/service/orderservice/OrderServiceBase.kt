package lime.taxi.key.lib.service.orderservice

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The app's order services OrderService1..6, each told apart by its service code (101..106).
 * They are started, not bound.
 */
abstract class OrderServiceBase : Service() {
    abstract fun getServiceCode(): Int

    override fun onBind(intent: Intent?): IBinder? = null
}

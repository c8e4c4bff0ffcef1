/*
 * When an order is cancelled, records the cancellation in analytics and posts a system
 * notification showing the cancel reason, keyed by the order's refId. It then tells the state
 * manager that the cancellation was notified.
 */
package app.order.state2

import app.state.OrderStateManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.geo.NotificationHelper
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

internal class CancelledState(stateManager: OrderStateManager, orderData: ParamRespOrderInfo) : OrderSubstate(stateManager, orderData) {
    init {
        val tracker = manager.analytics
        tracker.orderCancel()
        // Compared after OrderSubstate's init has already passed this refId to updateRefId.
        val NewOrder = manager.currentRefId != orderData.refId
        // The same refId yields the same id, so a repeated notification replaces the earlier one.
        val NOTIFY_ID = orderData.refId.hashCode()
        val notification = NotificationHelper.buildNotification(
                orderData.cancel_reason, orderData.refId, NOTIFY_ID, NewOrder)
        notification.flags = Notification.FLAG_AUTO_CANCEL
        val nm = ClientApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.notify(NOTIFY_ID, notification)
        manager.onCancelNotified()
    }
}

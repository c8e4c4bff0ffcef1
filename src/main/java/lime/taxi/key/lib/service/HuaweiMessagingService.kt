/*
 * Receives HMS push callbacks: a non-null refreshed token triggers OrderManager.updatePushToken,
 * and each non-null message is handed to PushHandler.
 */
package lime.taxi.key.lib.service

import android.util.Log

import core.OrderManager
import app.core.PushHandler
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuaweiMessagingService :  HmsMessageService(){
    override fun onNewToken(refreshedToken: String?) {
        super.onNewToken(refreshedToken)

        // The token itself is not passed on; OrderManager is only told to update.
        if (refreshedToken != null) {
            Log.i("received huawei token", refreshedToken)
            OrderManager.getInstance().updatePushToken()
        }
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        Log.i("received huawei push", "")

        if (message != null) {
            // Passes the data map, the raw data string and the notification title, which is null
            // when the message has no notification part.
            PushHandler.handlePush(
                applicationContext, message.getDataOfMap(), message.getData(),
                message.getNotification()?.getTitle()
            )
        }
    }
}

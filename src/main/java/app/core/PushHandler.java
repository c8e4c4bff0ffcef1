package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Map;

import app.api.TaxiApiClient;
import app.geo.CrashLogger;
import app.geo.NotificationHelper;
import core.OrderManager;
import lime.taxi.taxiclient.webAPIv2.push.ParamRespOrderInfoPush;

/**
 * Handles a push message from the push service. An order push carries the order's info as its data
 * (the JSON text of its data map); its title is shown as a notification that opens that order.
 */
public abstract class PushHandler {

    public static void handlePush(Context context, Map<String, String> dataMap, String data, String title) {
        OrderManager.getInstance().getAnalytics().fcmReceived();
        ParamRespOrderInfoPush order;
        try {
            order = TaxiApiClient.createMapper().readValue(data, ParamRespOrderInfoPush.class);
        } catch (Exception e) {
            CrashLogger.getInstance().logException("push: ", e);
            return;
        }
        if (order == null || order.getRefId() == null || title == null)
            return;
        int id = order.getRefId().hashCode();
        Notification notification = NotificationHelper.buildNotification(title, order.getRefId(), id, false);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, notification);
    }
}

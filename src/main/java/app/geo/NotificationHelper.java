/*
 * Creates the app's notification channels and builds notifications for orders and order chat
 * messages, each opening frmRedirect with the order reference. createChannels has to run before
 * notifications are posted on Android O and later, since the builders name channel ids that only
 * the create methods register. Below O the channel calls do nothing. Chat notifications are posted
 * and cancelled under the hash code of the order reference, so an order has at most one chat
 * notification at a time, replaced by each new message.
 */
package app.geo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.res2.ColorIds;
import app.res2.DrawableIds;
import app.res2.RawIds;
import app.res2.StringIds;
import play.availability.ChannelFactory;
import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.ngui.frmRedirect;

public abstract class NotificationHelper {

    public static final Integer NOTIFICATION_ID = 1001;

    private static Uri getSoundUri(){
        // Resource URI of the raw notification sound, used as the chat channel's sound and as the
        // sound on the chat notification itself, which is what devices below O play.
        return Uri.parse("android.resource://lime.taxi.key.id203/" +
                RawIds.notificationSoundId);
    }

    // канал обычных уведомлений
    private static void createOrderChannel(final Context context) {
        // Channels exist only from API 26, so on older systems the method does nothing. Low
        // importance means ordinary order notifications make no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = ChannelFactory.create(
                    "limetaxi_notification_channel_id203",
                    context.getString(StringIds.regularChannelName),
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(context.getString(StringIds.channelDescription));
            final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    // канал срочных уведомлений
    private static void createHighPriorityChannel(final Context context) {
        // High importance lets emergency order notifications make a sound and appear on screen;
        // buildNotification picks this id when isEmergency is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = ChannelFactory.create(
                    "limetaxi_notification_channel_hightid203",
                    context.getString(StringIds.urgentChannelName),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(context.getString(StringIds.channelDescription));
            final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    // канал с идентификатором из ресурсов
    private static void createDefaultChannel(final Context context) {
        // Unlike the other channels, both the id and the name come from string resources, so this
        // channel's id is whatever the resource holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = ChannelFactory.create(
                    context.getString(StringIds.defaultChannelId),
                    context.getString(StringIds.defaultChannelName),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(StringIds.defaultChannelDescription));
            final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    // отдельный канал для сообщений в заказе
    private static void createChatChannel(final Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            final NotificationChannel chatChannel = ChannelFactory.create(
                    "limetaxi_notification_channel_chat_messagesid203",
                    context.getString(StringIds.urgentChannelName),
                    NotificationManager.IMPORTANCE_HIGH);
            chatChannel.setDescription(context.getString(StringIds.channelDescription));

            // A channel's sound takes effect only when the channel is first created; creating it
            // again with the same id leaves the sound of the existing channel unchanged.
            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            chatChannel.setSound(getSoundUri(), att);

            final NotificationManager chatNotificationManager = context.getSystemService(NotificationManager.class);
            chatNotificationManager.createNotificationChannel(chatChannel);
        }
    }

    private static NotificationManager getNotificationManager() {
        return (NotificationManager) ClientApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void cancelNotification(final String orderRef) {
        // Uses the same hash code as showNotification, so it removes that order's chat
        // notification; a null orderRef throws NullPointerException.
        getNotificationManager().cancel(orderRef.hashCode());
    }

    public static void showNotification(final String orderRef, final String message) {
        // The id doubles as the PendingIntent request code inside buildChatNotification, so each
        // order gets its own intent. Two references with equal hash codes share one notification
        // slot.
        int id = orderRef.hashCode();
        Notification notification = buildChatNotification(message, orderRef, id);
        getNotificationManager().notify(id, notification);
    }

    // построить уведомление для чата
    public static Notification buildChatNotification(final String message, final String orderRef, final int notificationId) {

        final Context context = ClientApplication.getInstance();

        final Intent intent = new Intent(context, frmRedirect.class);
        // The extras carry the order reference and flags asking to show the current order and to
        // open its chat messages.
        intent.putExtra("param_orderRefId", orderRef);
        intent.putExtra("param_need_show_current_order", true);
        intent.putExtra("param_need_open_chat_messages", true);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // SINGLE_TOP reuses a frmRedirect instance already on top of the task instead of stacking
        // a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of a pending intent with the same request code,
        // so the latest message's intent applies. A mutability flag such as FLAG_IMMUTABLE must be
        // given on API 31 and above.
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Must match the chat channel id registered in createChatChannel, or on O and later the
        // notification is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "limetaxi_notification_channel_chat_messagesid203")
                .setContentIntent(pendingIntent)
                .setSmallIcon(DrawableIds.notificationIcon).setColor(
                        context.getResources().getColor(ColorIds.colorAccent))
                .setWhen(System.currentTimeMillis())
                .setContentTitle(context.getString(StringIds.notificationTitle))
                .setSound(getSoundUri())
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        // BigTextStyle lets a long message expand past one line when the notification is opened.
        return builder.build();
    }


    // построить уведомление
    public static Notification buildNotification(final String message, final String orderRef, final int notificationId, boolean isEmergency) {

        final Context context = ClientApplication.getInstance();

        final Intent intent = new Intent(context, frmRedirect.class);
        intent.putExtra("param_orderRefId", orderRef);
        intent.putExtra("param_need_show_current_order", true);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Emergency notifications go to the high-importance channel and others to the
        // low-importance one; both ids must match the ones registered above.
        String channelId =   isEmergency
            ? "limetaxi_notification_channel_hightid203"
            : "limetaxi_notification_channel_id203";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setSmallIcon(DrawableIds.notificationIcon).setColor(
                        context.getResources().getColor(ColorIds.colorAccent))
                .setWhen(System.currentTimeMillis())
                .setContentTitle(context.getString(StringIds.notificationTitle))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        return builder.build();
    }

    /**
     * Creating a channel whose id already exists only updates its name and description, so this
     * can run on every start.
     */
    public static void createChannels(final Context context) {
        NotificationHelper.createOrderChannel(context);
        NotificationHelper.createHighPriorityChannel(context);
        NotificationHelper.createChatChannel(context);
        NotificationHelper.createDefaultChannel(context);
    }

}

/*
 * Creates a NotificationChannel from an id, a display name and an importance.
 */
package play.availability;

import android.app.NotificationChannel;

public abstract class ChannelFactory {
    public static NotificationChannel create(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }
}

package app.resources;

import com.google.android.gms.base.R;

/**
 * Strings of the Play services availability notification.
 */
public abstract class StringIds
{
    public static int actionOpen = R.string.common_open_on_phone;
    public static int notificationTitle = R.string.common_google_play_services_notification_ticker;
}

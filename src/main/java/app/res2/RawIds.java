package app.res2;

import lime.taxi.key.lib.R;

/**
 * Resource ids.
 */
public abstract class RawIds
{
    /**
     * These ids share the upper half 0x7f0e and run consecutively from zero.
     */
    public static int drawableFor = 0x7f0e0000;
    public static int drawableNew = 0x7f0e0001;

    // Sounds played by the notifications and the alarm, read from the generated R.
    public static int notificationSoundId = R.raw.notification_sound;
    public static int ringtoneId = R.raw.ringtone;
}

/*
 * Plays the app's raw ringtone on a background thread up to a given number of times, vibrating on
 * each play and waiting twenty seconds after each one. When the alarm is interruptible,
 * isActiveCall is checked before every play after the first. This ties the repeat loop to the
 * order session that OrderManager holds.
 */
package app.geo;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import java.io.IOException;

import app.res2.RawIds;
import app.state.AlternateOptionSession;
import core.OrderManager;
import orderstates.DriverFoundState;

public abstract class AlarmPlayer {
    /**
     * Vibration length for each play in milliseconds; PAUSE_MS is the wait after each play before
     * the next one (20 s).
     */
    private static long VIBRATE_MS = 500;
    private static long PAUSE_MS = 20000;

    /**
     * условие для прерывания алармов с большим количеством повторений:
     * заказ ref текущий и его сессия находится в состоянии DriverFoundState
     */
    private static boolean isActiveCall(String ref) {

        // Null when OrderManager holds no session for ref, which makes the check false and so
        // stops an interruptible alarm.
        AlternateOptionSession session = OrderManager.getInstance().getOrderSession(ref);
        return (session != null && ref.equals(OrderManager.getInstance().getOrdersModel().getDefaultOrderRefId())
                && session.isInState(DriverFoundState.class));
    }

    /**
     * проигрывает мелодию определённое количество раз в отдельном потоке, при этом вибрируя
     * @param repeatTimes количество повторений
     */
    public static void playRingtoneAndVibrate(final int repeatTimes, final Context context, boolean isInterruptible, String ref) {
        // Playback, vibration and sleeping all run on this new thread, so the caller returns at
        // once.
        new Thread(() -> {
            MediaPlayer player = new MediaPlayer();
            try {
                AudioManager manager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
                manager.setMode(AudioManager.MODE_NORMAL);


                Uri path = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                        + context.getPackageName() +"/"+ RawIds.ringtoneId);
                try {
                    player.setDataSource(context, path);
                    player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                    player.prepare();
                }
                catch (IllegalStateException ex) {ex.printStackTrace();}
                catch (IOException ex){ex.printStackTrace();}

                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

                int cur = 0;
                // The first pass always runs when repeatTimes is positive. Later passes need the
                // order to still be current and in DriverFoundState, unless the alarm is not
                // interruptible. Example: repeatTimes 3, interruptible, driver state left after
                // the first play: one play, then the loop ends about 20 s later.
                while (cur < repeatTimes && (!isInterruptible || cur==0 || isActiveCall(ref))) {
                    cur++;
                    player.start();
                    v.vibrate(VIBRATE_MS);
                    Thread.sleep(PAUSE_MS);
                    Thread.yield();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even when preparing, starting or sleeping throws, so the player is released
                // on every exit from the thread.
                player.release();
            }
        }).start();
    }
}

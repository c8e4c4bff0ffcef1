package app.util;

import android.os.Looper;

/** Utility methods for checking Thread state. */
public abstract class ThreadUtils {

    public static boolean isMainThread() {
        // False on threads without a looper, where myLooper returns null.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}

/*
 * Validates a context and a throwable before a DropBox report; no report is written.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import app.connection.Preconditions;

public abstract class CrashReporter {
    private static final String[] systemPackagePrefixes =
            new String[]{"android.", "com.android.", "dalvik.", "java.", "javax."};

    /** Checks the given context and exception; always returns false. */
    public static boolean reportToDropBox(Context context, Throwable exception) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(exception);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
            return false;
        }
        return false;
    }
}

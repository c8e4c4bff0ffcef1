package app.util;

/** Utility methods for dealing with time. */
public abstract class TimeUtils {

    public static int toSeconds(int milliseconds) {
        // -1 passes through as a sentinel. Other values truncate toward zero, e.g. 1999 gives 1.
        return milliseconds == -1 ? -1 : (milliseconds / 1000);
    }
}

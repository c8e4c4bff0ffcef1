/*
 * Answers platform-capability questions as booleans. The six unconditional methods always return
 * true, so checks gated on them always pass. The version methods compare Build.VERSION.SDK_INT
 * with a named version code, inclusively.
 */
package app.util;

import android.os.Build;

/**
 * Checks of the device's SDK level.
 */
public abstract class SdkLevels {

    public static boolean isBaseline() {
        return true;
    }

    public static boolean isDefaultTrue() {
        return true;
    }

    public static boolean isEnabledAlways() {
        return true;
    }

    public static boolean isSupportedAlways() {
        return true;
    }

    public static boolean isAlwaysAvailable() {
        return true;
    }

    public static boolean isCompatible() {
        return true;
    }

    /**
     * For example, SDK 25 gives true and SDK 23 gives false.
     */
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isPieOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isROrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}

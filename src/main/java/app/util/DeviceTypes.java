/*
 * Answers device-type questions from PackageManager system features and SDK-level checks. Each
 * answer is computed once and kept in a static Boolean, so later calls reuse it whatever Context
 * they pass. The caches are neither synchronized nor volatile.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

/** Utility methods used for differentiating between different devices. */
public abstract class DeviceTypes {

    /**
     * A null cache means the answer has not been computed yet.
     */
    private static Boolean iotCache;
    private static Boolean watchCache;
    private static Boolean chinaCache;
    private static Boolean automotiveCache;

    /**
     * True only when Build.TYPE equals "user" exactly.
     */
    public static boolean isUserBuild() {
        int i = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        return "user".equals(Build.TYPE);
    }

    public static boolean isWatch(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (watchCache == null) {
            boolean isWatch = true;
            // SdkLevels.isSupportedAlways always returns true, so in practice only the watch
            // feature decides.
            if (!SdkLevels.isSupportedAlways()
                    || !packageManager.hasSystemFeature("android.hardware.type.watch")) {
                isWatch = false;
            }
            watchCache = isWatch;
        }
        return watchCache.booleanValue();
    }

    /**
     * Traced: a watch below N gives true; a watch on N or N_MR1 with the cn.google feature gives
     * true; every other case gives false.
     */
    public static boolean isLimitedWatch(Context context) {
        if (isWatch(context)) {
            if (SdkLevels.isNougatOrLater()) {
                if (hasChinaGoogle(context)) {
                    return !SdkLevels.isOreoOrLater();
                }
                return false;
            }
            return true;
        }
        return false;
    }

    public static boolean hasChinaGoogle(Context context) {
        if (chinaCache == null) {
            // SdkLevels.isDefaultTrue always returns true, so the cn.google feature alone decides.
            chinaCache =
                    SdkLevels.isDefaultTrue()
                            && context.getPackageManager().hasSystemFeature("cn.google");
        }
        return chinaCache.booleanValue();
    }

    public static boolean isAutomotive(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (automotiveCache == null) {
            // Devices below O are never reported as automotive, even if they have the feature.
            automotiveCache =
                    SdkLevels.isOreoOrLater()
                            && packageManager.hasSystemFeature("android.hardware.type.automotive");
        }

        return automotiveCache.booleanValue();
    }

    public static boolean isIoTOrEmbedded(Context context) {
        if (iotCache == null) {
            // Short-circuit evaluation skips the embedded check when the iot feature is present.
            iotCache =
                    context.getPackageManager().hasSystemFeature("android.hardware.type.iot")
                            || context.getPackageManager().hasSystemFeature("android.hardware.type.embedded");
        }

        return iotCache.booleanValue();
    }
}

package play.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.connection.PlayStoreIntents;
import app.intent.PendingIntentHelper;
import app.packages.PackageManagers;
import app.util.DeviceTypes;

/**
 * Base availability API; answers come from Constants.
 */
public class ApiAvailability {
    public static final int GMS_VERSION = Constants.GMS_VERSION;
    private static final ApiAvailability INSTANCE = new ApiAvailability();

    ApiAvailability() {
    }

    public static ApiAvailability getInstance() {
        return INSTANCE;
    }

    public int getAvailabilityCode(Context context) {
        return getAvailabilityCodeFor(context, GMS_VERSION);
    }

    public PendingIntent getErrorResolutionPendingIntent(Context context, int i, int requestCode) {
        return createPendingIntent(context, i, requestCode, null);
    }

    public int getAvailabilityCodeFor(Context context, int i) {
        int availability = Constants.getAvailability(context, i);
        // A disabled services package is always reported as code 18, whatever the raw availability
        // was.
        return Constants.isPlayServicesDisabled(context, availability) ? 18 : availability;
    }

    public boolean isUserRecoverable(Context context, int i) {
        return Constants.isPlayServicesDisabled(context, i);
    }

    public boolean isErrorRecoverable(int i) {
        return Constants.isErrorRecoverable(i);
    }

    public boolean isPackageInstalled(Context context, String str) {
        return Constants.isPackageInstalled(context, str);
    }

    public PendingIntent createPendingIntent(Context context, int i, int requestCode, String str) {
        Intent intentBuildResolutionIntent = buildResolutionIntent(context, i, str);
        // Codes with no resolution intent give a null PendingIntent.
        if (intentBuildResolutionIntent == null) {
            return null;
        }
        return PendingIntentHelper.getActivity(context, requestCode, intentBuildResolutionIntent, PendingIntentHelper.baseFlags | 134217728);
    }

    public void prepare(Context context) {
        Constants.prepare(context);
    }

    public String getErrorString(int i) {
        return Constants.getErrorString(i);
    }

    public Intent getResolutionIntent(int code) {
        // Without a context there is no watch check and the package and version slots stay empty.
        return buildResolutionIntent(null, code, null);
    }

    public void ensurePlayServicesAvailable(Context context, int minApkVersion) throws ErrorCodeException, ResolvableException {
        Constants.ensurePlayServicesAvailable(context, minApkVersion);
    }

    public Intent buildResolutionIntent(Context context, int code, String url) {
        // Codes 1 and 2 get a tracked store link, 3 a plain one, and all others null.
        if (code != 1 && code != 2) {
            if (code != 3) {
                return null;
            }
            return PlayStoreIntents.getPlayStoreIntent("com.google.android.gms");
        }
        if (context != null && DeviceTypes.isLimitedWatch(context)) {
            return PlayStoreIntents.getMarketIntent();
        }
        // Builds "gcore_" + version + "-" + url + "-" + package + "-" + versionCode; each missing
        // part leaves its slot empty, e.g. "gcore_" + version + "--" + "-" with no url or context.
        StringBuilder sb = new StringBuilder();
        sb.append("gcore_");
        sb.append(GMS_VERSION);
        sb.append("-");
        if (!TextUtils.isEmpty(url)) {
            sb.append(url);
        }
        sb.append("-");
        if (context != null) {
            sb.append(context.getPackageName());
        }
        sb.append("-");
        if (context != null) {
            try {
                sb.append(PackageManagers.getPackageManager(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return PlayStoreIntents.getPlayStoreIntentWithTracking("com.google.android.gms", sb.toString());
    }
}

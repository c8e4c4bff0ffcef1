/*
 * Wraps the static checks of GooglePlayServicesUtilLight as instance methods on one eagerly
 * created singleton that AvailabilityHelper extends with UI. getAvailabilityCodeFor turns the raw
 * result into a code and folds the possibly-updating case into 18. buildResolutionIntent then
 * turns a code into a resolution Intent, and createPendingIntent wraps that Intent in an immutable
 * PendingIntent. Only codes 1, 2 and 3 yield an Intent; every other code yields null at both
 * steps.
 */
package play.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.internal.zzg;
import com.google.android.gms.common.wrappers.Wrappers;

import app.util.DeviceTypes;

/**
 * Base availability API; answers come from GooglePlayServicesUtilLight.
 */
public class ApiAvailability {
    /**
     * The client library's compiled-in version code. getAvailabilityCode asks for at least this
     * version, and it is the number embedded in every resolution tag.
     */
    public static final int GMS_VERSION = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    private static final ApiAvailability INSTANCE = new ApiAvailability();

    /**
     * Package-private, so only this package, AvailabilityHelper included, can create instances.
     */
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

    /**
     * When the helper reports that Play services may be mid-update for the raw result, that result
     * is replaced by 18. Otherwise the raw code passes through unchanged.
     */
    public int getAvailabilityCodeFor(Context context, int i) {
        int availability = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, i);
        return GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, availability) ? 18 : availability;
    }

    public boolean isUserRecoverable(Context context, int i) {
        return GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, i);
    }

    public boolean isErrorRecoverable(int i) {
        return GooglePlayServicesUtilLight.isUserRecoverableError(i);
    }

    public boolean isPackageInstalled(Context context, String str) {
        return GoogleApiAvailabilityLight.getInstance().isUninstalledAppPossiblyUpdating(context, str);
    }

    /**
     * A null Intent short-circuits to null, so callers must handle a missing resolution. With
     * FLAG_UPDATE_CURRENT, a second call with the same request code and an equal Intent reuses the
     * existing PendingIntent and refreshes its extras.
     */
    public PendingIntent createPendingIntent(Context context, int errorCode, int requestCode, String url) {
        Intent intentBuildResolutionIntent = buildResolutionIntent(context, errorCode, url);
        if (intentBuildResolutionIntent == null) {
            return null;
        }
        return PendingIntent.getActivity(context, requestCode, intentBuildResolutionIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void prepare(Context context) {
        GooglePlayServicesUtilLight.cancelAvailabilityErrorNotifications(context);
    }

    public String getErrorString(int i) {
        return GooglePlayServicesUtilLight.getErrorString(i);
    }

    /**
     * With a null context the watch check, package name and version code are all skipped. For
     * codes 1 and 2 the tag is then just "gcore_" + GMS_VERSION + "---".
     */
    public Intent getResolutionIntent(int code) {
        return buildResolutionIntent(null, code, null);
    }

    public void ensurePlayServicesAvailable(Context context, int minApkVersion) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        GooglePlayServicesUtilLight.ensurePlayServicesAvailable(context, minApkVersion);
    }

    /**
     * Code 3 maps to one fixed Intent for the Play services package. Codes 1 and 2 map to the
     * limited-watch Intent, or else to one carrying a tag shaped
     * gcore_<GMS_VERSION>-<url>-<package>-<versionCode>. For example, url "n", package
     * com.example.app and versionCode 7 give gcore_<GMS_VERSION>-n-com.example.app-7. An empty
     * url, a null context or an unknown package leaves that field blank but keeps its dashes.
     */
    public Intent buildResolutionIntent(Context context, int code, String url) {
        if (code != 1 && code != 2) {
            if (code != 3) {
                return null;
            }
            return zzg.zzg("com.google.android.gms");
        }
        if (context != null && DeviceTypes.isLimitedWatch(context)) {
            return zzg.zzs();
        }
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
            // If the package manager cannot find this app's own package, the version field stays
            // empty instead of failing the call.
            try {
                sb.append(Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return zzg.zza("com.google.android.gms", sb.toString());
    }
}

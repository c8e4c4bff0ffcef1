/*
 * Gives static access to the Play services client version code, equal to
 * AvailabilityHelper.clientVersion, and to the Resources that getRemoteResource returns for a
 * context.
 */
package play.availability;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

/**
 * Exposes the same client version as AvailabilityHelper, from GooglePlayServicesUtilLight.
 */
public abstract class AvailabilityUtil {
    public static final int clientVersion = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    public static Resources getClientResources(Context context) {
        return GooglePlayServicesUtilLight.getRemoteResource(context);
    }
}

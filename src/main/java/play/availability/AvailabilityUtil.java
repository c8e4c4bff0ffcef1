package play.availability;

import android.content.Context;
import android.content.res.Resources;

/**
 * Exposes the same client version as AvailabilityHelper, from Constants.
 */
public abstract class AvailabilityUtil extends Constants {
    public static final int clientVersion = Constants.GMS_VERSION;

    public static Resources getClientResources(Context context) {
        return Constants.getClientResources(context);
    }
}

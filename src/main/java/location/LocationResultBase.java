/*
 * Empty Response type that LocationSettingsClient passes to PendingResults.asPendingResult for its
 * settings task.
 */
package location;

import com.google.android.gms.common.api.Response;

public class LocationResultBase extends Response {

    public LocationResultBase() {
    }
}

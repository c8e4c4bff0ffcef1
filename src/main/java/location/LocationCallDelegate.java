/*
 * Contract for a location-settings check. It takes a client and a request batch and returns a
 * pending result. LocationSettingsClient uses the instance held in LocationServices.callDelegate.
 */
package location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/** @noinspection ALL*/
public interface LocationCallDelegate {

    public abstract PendingResult execute(GoogleApiClient googleApiClient, LocationRequestBatch settingsRequest);

}

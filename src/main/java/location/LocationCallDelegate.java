package location;

import api.ApiClient;
import api.PendingCall;

/** @noinspection ALL*/
public interface LocationCallDelegate {

    /**
     * LocationSettingsClient calls this to start a settings check for the batch on its client.
     */
    public abstract PendingCall execute(ApiClient googleApiClient, LocationRequestBatch settingsRequest);

}

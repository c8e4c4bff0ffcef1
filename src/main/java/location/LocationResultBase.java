package location;

import api.ResponseBase;

public class LocationResultBase extends ResponseBase {

    /**
     * An empty instance goes with each checkLocationSettings call to
     * PendingResults.asPendingResult.
     */
    public LocationResultBase() {
    }
}

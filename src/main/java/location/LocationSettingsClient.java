/*
 * Task-based wrapper for location-settings checks. It runs the batch through
 * LocationServices.callDelegate on this client's GoogleApiClient and turns the pending result into
 * a Task with an empty LocationResultBase response.
 */
package location;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import app.connection.PendingResults;
import app.tasks.Task;

public class LocationSettingsClient extends GoogleApi {

	public LocationSettingsClient(Activity activity) {
		super(activity, LocationServices.API, null,  new ApiExceptionMapper());
	}

	public Task checkLocationSettings(LocationRequestBatch requestBatch) {
		return PendingResults.asPendingResult(LocationServices.callDelegate.execute(asGoogleApiClient(), requestBatch), new LocationResultBase());
	}
}

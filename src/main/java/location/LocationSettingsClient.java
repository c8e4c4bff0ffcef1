package location;

import android.app.Activity;

import api.ServiceClient;
import app.connection.PendingResults;
import lifecycle.ExceptionMapper;
import app.tasks.Task;

public class LocationSettingsClient extends ServiceClient {

	public LocationSettingsClient(Activity activity) {
		super(activity, LocationServices.API, null,  new ExceptionMapper());
	}

	public Task checkLocationSettings(LocationRequestBatch requestBatch) {
		// Runs through LocationServices.callDelegate on this client's ApiClient, passing a fresh
		// LocationResultBase each call.
		return PendingResults.asPendingResult(LocationServices.callDelegate.execute(getApiClient(), requestBatch), new LocationResultBase());
	}
}

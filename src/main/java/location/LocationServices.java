/*
 * Static registry for the location API. It builds the Api descriptor from a client builder and
 * key, holds the shared accessor, API and settings-call implementations, and creates
 * LocationSettingsClient instances.
 */
package location;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

import location.internal.NoOpLocationListener;
import location.internal.NoOpResultCallback;
import location.internal.SettingsApiImpl;

public abstract class LocationServices {

	/**
	 * The key and builder are declared before API because static fields initialize in textual
	 * order. Moving API above them would build it from null values.
	 */
	private static final Api.ClientKey clientKey = new Api.ClientKey();
	private final static Api.AbstractClientBuilder clientBuilder = new LocationClientBuilder();

	public static final Api API = new Api("LocationServices.API", clientBuilder, clientKey);

	public static final LocationAccessor locationAccessor = new NoOpLocationListener();
	public static final LocationApi locationApi = new NoOpResultCallback();
	public static final LocationCallDelegate callDelegate = new SettingsApiImpl();

	public static LocationSettingsClient getClient(Activity activity) {
		return new LocationSettingsClient(activity);
	}

	/**
	 * Base for API method implementations bound to LocationServices.API and a GoogleApiClient.
	 */
	public abstract static class BaseApiImpl extends BaseImplementation.ApiMethodImpl {

		public BaseApiImpl(GoogleApiClient googleApiClient) {
			super(LocationServices.API, googleApiClient);
		}
	}
}

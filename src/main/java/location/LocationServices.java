package location;

import android.app.Activity;

import api.ApiClient;
import api.ServiceApi;

import location.internal.NoOpLocationListener;
import location.internal.NoOpResultCallback;
import location.internal.SettingsApiImpl;

public abstract class LocationServices {

	private static final ServiceApi.ClientKey clientKey = new ServiceApi.ClientKey();
	private final static ServiceApi.ClientBuilder clientBuilder = new LocationClientBuilder();

	/**
	 * Static fields initialize in textual order, so clientBuilder and clientKey must stay declared
	 * above API or it receives nulls.
	 */
	public static final ServiceApi API = new ServiceApi("LocationServices.API", clientBuilder, clientKey);

	public static final LocationAccessor locationAccessor = new NoOpLocationListener();
	public static final LocationApi locationApi = new NoOpResultCallback();
	/**
	 * LocationSettingsClient.checkLocationSettings runs through this delegate.
	 */
	public static final LocationCallDelegate callDelegate = new SettingsApiImpl();

	public static LocationSettingsClient getClient(Activity activity) {
		return new LocationSettingsClient(activity);
	}

	public abstract static class BaseApiImpl extends com.google.android.gms.common.api.internal.b_2 {

		public BaseApiImpl(ApiClient googleApiClient) {
			super(LocationServices.API, googleApiClient);
		}
	}
}

package location;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;
import api.ServiceApi;
import app.connection.ClientSettings;

import internal.LocationClientImpl;

final class LocationClientBuilder extends ServiceApi.ClientBuilder {

	LocationClientBuilder() {
	}

	@Override
	public final ServiceApi.ApiResult buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, ApiClient.ConnectedListener connectedListener, ApiClient.ConnectionFailedListener connectionFailedListener) {
		return new LocationClientImpl(context, looper, connectedListener, connectionFailedListener, "locationServices", clientSettings);
	}
}

/*
 * Factory that LocationServices.API uses to create the connected client. Each call builds a
 * LocationClientImpl tagged locationServices from the given context, looper, connection listeners
 * and client settings.
 */
package location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import location.internal.LocationClientImpl;

final class LocationClientBuilder extends Api.AbstractClientBuilder {

	LocationClientBuilder() {
	}

	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		return new LocationClientImpl(context, looper, connectedListener, connectionFailedListener, "locationServices", clientSettings);
	}
}

/*
 * Builds the connection client for the app set API. AppSetIdClient registers it as the builder in
 * its Api object, and it wraps the given context, looper, settings and listeners in an
 * AppSetServiceClient.
 */
package appset.service;

import android.content.Context;
import android.os.Looper;

import app.api.Api;
import app.connection.ClientSettings;
import app.lifecycle.ConnectionCallbacks;
import app.lifecycle.OnConnectionFailedListener;

final class AppSetClientFactory extends Api.ClientBuilder {
    @Override
    public final Api.ApiResult buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        return new AppSetServiceClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}

/*
 * Passes each ApiClient connection failure result unchanged to a ConnectionFailedCallback, so
 * GmsClient can plug a failure callback into ApiClient.
 */
package app.connection;

import app.lifecycle.ConnectionFailedCallback;
import com.google.android.gms.common.ConnectionResult;

final class OnConnectionFailedAdapter implements ApiClient.ConnectionFailureListener {
    final ConnectionFailedCallback listener;

    OnConnectionFailedAdapter(ConnectionFailedCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
       listener.onConnectionFailed(result);
    }
}

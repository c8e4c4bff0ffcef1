package app.connection;

import app.lifecycle.ConnectionFailedCallback;
import play.availability.ConnectionOutcome;

/**
 * Passes connection failures to a lifecycle ConnectionFailedCallback without changing the result.
 */
final class OnConnectionFailedAdapter implements ApiClient.ConnectionFailureListener {
    final ConnectionFailedCallback listener;

    OnConnectionFailedAdapter(ConnectionFailedCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome result) {
       listener.onConnectionFailed(result);
    }
}

/*
 * Forwards the connect and suspend events of ApiClient.ConnectionListener unchanged to a
 * ConnectionCallback, so GmsClient can plug lifecycle callbacks into ApiClient.
 */
package app.connection;

import android.os.Bundle;

import app.lifecycle.ConnectionCallback;

final class ConnectionCallbacksAdapter implements ApiClient.ConnectionListener {
    final ConnectionCallback listener;

    ConnectionCallbacksAdapter(ConnectionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        listener.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause){
        listener.onConnectionSuspended(cause);
    }

}

package app.lifecycle;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.ApiCall;

import api.ClientSettings;
import availability.ConnectionStatus;

/**
 * Client-side hooks for connecting, restoring state, passing on calls and reacting to connection
 * outcomes.
 */
public interface ClientConnectionCallbacks {

	boolean isConnected();

	void connect();

	void restoreState(Bundle state);

	ApiCall submitCall(ApiCall call);

	ApiCall enqueueCall(ApiCall call);

	void onConnectionFailed(ConnectionStatus status, ClientSettings settings, boolean flag);

	void onConnected();

	void onConnectionSuspended(int cause);
}

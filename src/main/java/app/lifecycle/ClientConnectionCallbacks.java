/*
 * Declares the client-side contract: reporting and starting a connection, restoring saved state,
 * routing calls through submitCall or enqueueCall, and reacting when a connection succeeds, fails
 * or is suspended.
 */
package app.lifecycle;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.BaseImplementation;


public interface ClientConnectionCallbacks {

	boolean isConnected();

	void connect();

	void restoreState(Bundle state);

	BaseImplementation.ApiMethodImpl submitCall(BaseImplementation.ApiMethodImpl call);

	BaseImplementation.ApiMethodImpl enqueueCall(BaseImplementation.ApiMethodImpl call);

	void onConnectionFailed(ConnectionResult status, Api settings, boolean flag);

	void onConnected();

	void onConnectionSuspended(int cause);
}

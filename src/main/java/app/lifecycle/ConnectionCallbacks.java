/*
 * Callbacks for a connection result, a received Bundle, and a disconnection with its cause.
 */
package app.lifecycle;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacks {
	void onResult(ConnectionResult status);

	void onBundleReceived(Bundle bundle);

	void onDisconnected(int cause, boolean flag);
}

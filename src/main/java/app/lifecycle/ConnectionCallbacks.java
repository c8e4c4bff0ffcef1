package app.lifecycle;

import android.os.Bundle;

import availability.ConnectionStatus;

/**
 * Receives a connection result, incoming bundles and disconnect notices.
 */
public interface ConnectionCallbacks {
	void onResult(ConnectionStatus status);

	void onBundleReceived(Bundle bundle);

	void onDisconnected(int cause, boolean flag);
}

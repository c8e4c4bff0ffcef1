/*
 * Removal half of a location-update registration. When run with the connected client, it asks
 * LocationClientImpl to remove updates and completes the task through a callback from
 * LocationClient.createCallback.
 */
package location;

import android.os.RemoteException;

import api.ServiceApi;
import app.tasks.TaskCompletionSource;

import location.internal.FusedLocationCallback;
import internal.LocationClientImpl;

final class RemoveUpdatesOp extends com.google.android.gms.common.api.internal.h_2 {

	private final LocationClient client;

	RemoveUpdatesOp(LocationClient client, com.google.android.gms.common.api.internal.d_2.a_2 listenerKey) {
		super(listenerKey);
		this.client = client;
	}

	@Override
	protected final void new_(ServiceApi.AnyClient anyClient, TaskCompletionSource taskSource) throws RemoteException {
		LocationClientImpl client = (LocationClientImpl)anyClient;
		FusedLocationCallback callback = this.client.createCallback(taskSource);

		try {
			client.removeUpdates(this.for_(), callback);
		} catch (RuntimeException runtimeException) {
			taskSource.trySetException(runtimeException);
		}
	}
}

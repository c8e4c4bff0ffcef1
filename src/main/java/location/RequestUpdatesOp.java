/*
 * Registration half of a location-update request. When run with the connected client, it sends the
 * converted request and the listener holder to LocationClientImpl, along with a
 * LocationUpdateCallback that completes the task from the reported status.
 */
package location;

import android.os.RemoteException;

import api.ServiceApi;
import app.tasks.TaskCompletionSource;

import internal.LocationClientImpl;
import location.internal.LocationRequestInternal;

final class RequestUpdatesOp extends com.google.android.gms.common.api.internal.f_2 {

	private final LocationRequestInternal request;
	private final com.google.android.gms.common.api.internal.d_2 callback;

	/**
	 * LocationClient passes the same holder as both listenerHolder and registrationKey. The
	 * registrationKey argument is the one requestUpdates receives.
	 */
	RequestUpdatesOp(LocationClient client, com.google.android.gms.common.api.internal.d_2 listenerHolder, LocationRequestInternal locationRequestInternal, com.google.android.gms.common.api.internal.d_2 registrationKey) {
		super(listenerHolder);
		this.request = locationRequestInternal;
		this.callback = registrationKey;
	}

	@Override
	protected final void case_(ServiceApi.AnyClient anyClient, TaskCompletionSource taskSource) throws RemoteException {
		LocationClientImpl client = (LocationClientImpl)anyClient;
		LocationClient.LocationUpdateCallback updateCallback = new LocationClient.LocationUpdateCallback(taskSource);
		client.requestUpdates(this.request, this.callback, updateCallback);
	}
}

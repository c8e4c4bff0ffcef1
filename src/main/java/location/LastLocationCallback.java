/*
 * Task operation that reads the last known location: when run with a connected client, it casts
 * that client to LocationClientImpl and completes the task with the location it returns.
 */
package location;

import api.ServiceApi;
import app.tasks.TaskCompletionSource;

import internal.LocationClientImpl;

final class LastLocationCallback extends com.google.android.gms.common.api.internal.g_2 {

	LastLocationCallback(LocationClient client) {

	}

	@Override
	protected final void new_(ServiceApi.AnyClient anyClient, TaskCompletionSource taskSource) {
		LocationClientImpl client = (LocationClientImpl)anyClient;
		taskSource.setResult(client.getLastLocation());
	}
}

/*
 * Task-based entry point for fused location: it fetches the last location and registers or
 * unregisters LocationCallback listeners. Registration pairs a RequestUpdatesOp with a
 * RemoveUpdatesOp built from the same listener holder. Each op completes its task through a
 * callback stub created in this class.
 */
package location;

import android.content.Context;
import android.os.Looper;

import api.ServiceClient;
import lifecycle.ExceptionMapper;
import lifecycle.TaskUtil;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.location.LocationRequest;

import location.internal.FusedLocationCallback;
import location.internal.FusedLocationCallbackStub;
import location.internal.LocationRequestInternal;
import internal.LooperExecutors;
import location.internal.StatusResult;

public class LocationClient extends ServiceClient {

	public LocationClient(Context context) {
		super(context, LocationServices.API, null, new ExceptionMapper());
	}

	public Task getLastLocation() {
		return executeCall(new LastLocationCallback(this));
	}

	/**
	 * RemoveUpdatesOp calls this to get a callback that turns the service's status into the
	 * removal task's result.
	 */
	final FusedLocationCallback createCallback(TaskCompletionSource taskSource) {
		return new SetResultCallback(this, taskSource);
	}

	/**
	 * The callback is looked up under the same simple-name tag that requestLocationUpdates
	 * registers with. The two tags must stay equal for a removal to match its registration.
	 */
	public Task removeLocationUpdates(LocationCallback callback) {
		return TaskUtil.wrap(unregisterListener(e_2.new_(
			callback, LocationCallback.class.getSimpleName()
		)));
	}

	public Task requestLocationUpdates(LocationRequest locationRequest, LocationCallback locationCallback, Looper looper) {
		LocationRequestInternal locationRequestInternal = LocationRequestInternal.fromLocationRequest(locationRequest);

		// Deliveries to the callback run on the given looper, through the executor from
		// LooperExecutors.
		d_2 listenerHoilder = e_2.for_(locationCallback, LooperExecutors.forLooper(looper), LocationCallback.class.getSimpleName());
		return registerListener(
			new RequestUpdatesOp(this, listenerHoilder, locationRequestInternal, listenerHoilder),
			new RemoveUpdatesOp(this, listenerHoilder.new_())
		);
	}

	/**
	 * Completes a request-updates task from the status that the service reports.
	 */
	static final class LocationUpdateCallback extends FusedLocationCallbackStub {

		private final TaskCompletionSource taskSource;

		public LocationUpdateCallback(TaskCompletionSource taskSource) {
			this.taskSource = taskSource;
		}

		@Override
		public final void onResult(StatusResult statusResult) {
			TaskUtil.completeWithStatus(statusResult.getStatus(), taskSource);
		}
	}
}

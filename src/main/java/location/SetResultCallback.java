/*
 * Converts the status that the location service reports into the outcome of an update-removal
 * task.
 */
package location;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;
import app.connection.StatusConverter;
import app.tasks.TaskCompletionSource;

import location.internal.FusedLocationCallbackStub;
import location.internal.StatusResult;

final class SetResultCallback extends FusedLocationCallbackStub {

	private final TaskCompletionSource completer;

	SetResultCallback(LocationClient client, TaskCompletionSource completer) {
		this.completer = completer;
	}

	@Override
	public final void onResult(StatusResult statusResult) {
		Status status = statusResult.getStatus();
		// A null status fails the task with an ApiException of status code 8. Status code 0
		// completes the task with TRUE. Any other code fails it with the exception that
		// StatusConverter builds from that status.
		if (status == null) {
			this.completer.trySetException(new ApiException(new Status(8, "Got null status from location service")));
		} else if (status.getStatusCode() == 0) {
			this.completer.setResult(Boolean.TRUE);
		} else {
			this.completer.trySetException(StatusConverter.fromStatus(status));
		}
	}
}

/*
 * Bridges a PendingResult's status listener to a TaskCompletionSource. On success the result is
 * converted and set on the task; on failure the status becomes the task's exception.
 */
package app.connection;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import app.tasks.TaskCompletionSource;

final class ResultCallbackAdapter implements PendingResult.StatusListener {

    final PendingResult googleApiClient;
    final TaskCompletionSource taskCompletionSource;
    final PendingResults.ResultConverter converter;
    final PendingResultUtil.zaa defaultConverter;

    ResultCallbackAdapter(PendingResult googleApiClient,
            TaskCompletionSource taskCompletionSource,
            PendingResults.ResultConverter converter,
            PendingResultUtil.zaa defaultConverter) {

        this.googleApiClient = googleApiClient;
        this.taskCompletionSource = taskCompletionSource;
        this.converter = converter;
        this.defaultConverter = defaultConverter;
    }

    @Override
    public final void onComplete(Status status) {
        if (status.isSuccess()) {
            // The status has already arrived, so awaiting with a zero timeout reads the finished
            // result instead of blocking.
            Result result = googleApiClient.await(0L, TimeUnit.MILLISECONDS);
            taskCompletionSource.setResult(converter.convert(result));
        } else {
            // A failed status never reaches the converter; the task fails with the exception built
            // from that status.
            taskCompletionSource.setException(StatusConverter.fromStatus(status));
        }
    }
}

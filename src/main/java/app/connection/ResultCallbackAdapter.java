package app.connection;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import play.api.ApiClient;
import play.api.Result;
import app.tasks.TaskCompletionSource;

final class ResultCallbackAdapter implements ApiClient.ResultCallback {

    final ApiClient googleApiClient;
    final TaskCompletionSource taskCompletionSource;
    final PendingResults.ResultConverter converter;
    final DefaultConverter defaultConverter;

    ResultCallbackAdapter(ApiClient googleApiClient,
            TaskCompletionSource taskCompletionSource,
            PendingResults.ResultConverter converter,
            DefaultConverter defaultConverter) {

        this.googleApiClient = googleApiClient;
        this.taskCompletionSource = taskCompletionSource;
        this.converter = converter;
        this.defaultConverter = defaultConverter;
    }

    @Override
    public final void onResult(Status status) {
        if (status.this_()) {
            Result result = googleApiClient.await(0L, TimeUnit.MILLISECONDS);
            taskCompletionSource.setResult(converter.convert(result));
        } else {
            taskCompletionSource.setException(StatusConverter.fromStatus(status));
        }
    }
}

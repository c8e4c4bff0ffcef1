package app.connection;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.internal.PendingResultUtil;

public abstract class PendingResults {

    private static final PendingResultUtil.zaa DEFAULT_CONVERTER = StatusConverter::fromStatus;

    /**
     * Returns a {@link Task} that completes with {@code callback} once the
     * {@link ResultListener} has received the delivered result.
     * @param googleApiClient    The object from which to get the PendingResult.
     * @param callback           callback to deliver the ResultListener.
     *
     * @return a Task of the ResultListener
     */
    public static Task asPendingResult(PendingResult googleApiClient, Response callback) {
        ConverterAdapter converter = new ConverterAdapter(callback);
        return applyConverter(googleApiClient, converter);
    }

    public interface ResultConverter {

        Object convert(Result result);
    }

    /**
     * Registers with the {@link ApiClient} to be notified when it delivers the finished
     * {@link Result}. The delivered Result is passed into the provided {@link ResultConverter}
     * in order to yield the desired end Result.
     * @param googleApiClient The object from which to get the PendingResult.
     * @param resultConverter The result converter, for converting the original result
     *                        into a desired result.
     * @return A Task that completes with the resultConverter result.
     */
    public static Task applyConverter(PendingResult googleApiClient, ResultConverter resultConverter) {
        TaskCompletionSource source = new TaskCompletionSource();
        googleApiClient.addStatusListener(
                new ResultCallbackAdapter(
                        googleApiClient,
                        source,
                        resultConverter,
                        DEFAULT_CONVERTER));

        return source.getTask();
    }
}

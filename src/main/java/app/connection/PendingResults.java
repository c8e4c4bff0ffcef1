package app.connection;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import play.api.ApiClient;
import play.api.Result;
import play.api.ResultListener;

public abstract class PendingResults {

    private static final DefaultConverter DEFAULT_CONVERTER = new DefaultConverterImpl();

    /**
     * Returns a {@link Task} that completes with {@code callback} once the
     * {@link ResultListener} has received the delivered result.
     * @param googleApiClient    The object from which to get the PendingResult.
     * @param callback           callback to deliver the ResultListener.
     *
     * @return a Task of the ResultListener
     */
    public static Task asPendingResult(ApiClient googleApiClient, ResultListener callback) {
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
    public static Task applyConverter(ApiClient googleApiClient, ResultConverter resultConverter) {
        TaskCompletionSource source = new TaskCompletionSource();
        googleApiClient.enqueue(
                new ResultCallbackAdapter(
                        googleApiClient,
                        source,
                        resultConverter,
                        DEFAULT_CONVERTER));

        return source.getTask();
    }
}

package appset.service;

import android.content.Context;

import app.api.ApiException;
import app.tasks.Continuation;
import app.tasks.Task;
import app.tasks.Tasks;
import appset.data.AppSetClient;
import appset.data.AppSetId;
import play.availability.ApiAvailability;

/**
 * A client that fetches an app set ID from the local Google Play Services installation
 * on the device. If expected Google Play Services functionality is unavailable on the
 * device, or if the local service reports certain errors, it asks a fallback client instead.
 */
public final class AppSetIdFetcher implements AppSetClient {
    private final AppSetClient primary;
    private final AppSetClient fallback;

    /**
     * Create a new Client instance with a given context.
     *
     * @param context the context within which the client will communicate with Google Play Services.
     */
    public AppSetIdFetcher(Context context) {
        ApiAvailability apiAvailability = ApiAvailability.getInstance();
        primary = new AppSetIdClient(context, apiAvailability);
        fallback = FallbackClient.create(context);
    }

    @Override
    public final Task getAppSetId() {
        // Captured so the anonymous continuation can reach the fallback client.
        AppSetIdFetcher appSetIdFetcher = this;
        return primary
                .getAppSetId()
                .continueWithTask(
                        new Continuation<AppSetId, Task<AppSetId>>() {
                            @Override
                            public Task<AppSetId> then(Task<AppSetId> task) {
                                // Success and cancellation pass through unchanged; only failures
                                // are examined.
                                if (task.isSuccessful() || task.isCanceled()) {
                                    return task;
                                }
                                Exception exception = task.getException();
                                if (exception instanceof ApiException) {
                                    int statusCode = ((ApiException) exception).getStatusCode();
                                    // These codes are retried on the fallback client. 17 is the
                                    // code AppSetIdClient returns when its availability check
                                    // fails.
                                    if (statusCode == 43001
                                            || statusCode == 43002
                                            || statusCode == 43003
                                            || statusCode == 17) {
                                        return appSetIdFetcher.fallback.getAppSetId();
                                    }
                                    // Codes 43000 and 15 become plain Exceptions carrying a retry
                                    // message, so callers lose the ApiException status code.
                                    if (statusCode == 43000) {
                                        return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                                    }
                                    if (statusCode == 15) {
                                        return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                                    }
                                }
                                // Other status codes, and failures that are not ApiException,
                                // return the original failed task.
                                return task;
                            }
                        });
    }
}

/*
 * Turns a Status into an ApiException, choosing ResolvableApiException when the status has a
 * resolution.
 */
package app.connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

public abstract class StatusConverter {
    public static ApiException fromStatus(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}

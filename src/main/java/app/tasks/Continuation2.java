package app.tasks;

import com.google.android.gms.common.api.ApiException;

import java.io.IOException;

/**
 * A function that, when applied to a {@link Task}, returns a result or throws an exception.
 */
public interface Continuation2 {
    /**
     * Applies the continuation to a {@link Task}, returning its result or throwing an exception.
     */
    Object then(Task task) throws ApiException, IOException;
}

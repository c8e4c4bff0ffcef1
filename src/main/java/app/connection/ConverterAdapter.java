/*
 * Adapts a Response to ResultConverter. convert stores the Result in the Response and returns that
 * same Response, so the task completes with it.
 */
package app.connection;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Response;

final class ConverterAdapter implements PendingResults.ResultConverter
{
     ConverterAdapter(Response callback) {
        this.callback = callback;
    }

    final Response callback;

    @Override
    public final Object convert(Result result) {
        callback.setResult(result);
        return callback;
    }
}

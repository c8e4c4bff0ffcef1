package app.connection;

import play.api.Result;
import play.api.ResultListener;

final class ConverterAdapter implements PendingResults.ResultConverter
{
     ConverterAdapter(ResultListener callback) {
        this.callback = callback;
    }

    final ResultListener callback;

    @Override
    public final Object convert(Result result) {
        callback.onResult(result);
        return callback;
    }
}

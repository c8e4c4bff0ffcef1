/*
 * Exposes a connectionless client. Call submission, enqueueing and the context and looper lookups
 * are forwarded to a wrapped ApiClientBase. The connection-management methods inherited from
 * UnsupportedConnectionlessBase throw UnsupportedOperationException.
 */
package app.lifecycle;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiCall;

import api.ApiClientBase;

public final class ConnectionlessDelegate extends UnsupportedConnectionlessBase {

    private final ApiClientBase delegate;

    public ConnectionlessDelegate(ApiClientBase delegate) {
        // The base constructor ignores this argument and stores the same fixed text itself.
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.delegate = delegate;
    }

    @Override
    public final ApiCall submitCall(ApiCall call) {
        return this.delegate.submit(call);
    }

    @Override
    public final ApiCall enqueueCall(ApiCall call) {
        return this.delegate.enqueue(call);
    }

    @Override
    public final Context getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final Looper getLooper() {
        return this.delegate.getLooper();
    }
}

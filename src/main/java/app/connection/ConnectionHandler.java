/*
 * Routes connection messages for an ApiClient on the given looper's thread. Each message carries
 * the client's connection generation in arg1, and a message from an older generation is dropped.
 * Codes 3, 4 and 5 become a ConnectionResult that goes to connectionFailedListener and then to
 * notifyConnectionFailed. Code 6 reports a suspension and moves the state to 5. Codes 1, 2 and 7
 * carry a ListenerHolder in obj, which is either delivered or cleaned up and unregistered.
 */
package app.connection;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import com.google.android.gms.common.ConnectionResult;
import android.os.Handler;

final class ConnectionHandler extends Handler {
    final ApiClient request;

    public ConnectionHandler(ApiClient client, Looper looper) {
        super(looper);
        this.request = client;
    }

    // Drops the callback without delivering it.
    private static final void dispatchCallback(Message message) {
        ListenerHolder holder = (ListenerHolder) message.obj;
        holder.onCleanup();
        holder.unregister();
    }

    /**
     * Only these three codes carry a ListenerHolder in obj, so only they may be cast and delivered
     * by the code below.
     */
    private static final boolean isCallbackMessage(Message message) {
        int what = message.what;
        return what == 2 || what == 1 || what == 7;
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages from an older connection attempt are discarded.
        if (this.request.generation.get() != message.arg1) {
            // A stale holder is still cleaned up and unregistered, so it does not stay in the
            // client's holder set.
            if (isCallbackMessage(message)) {
                dispatchCallback(message);
            }

        } else {
            boolean needsConnecting;
            // needsConnecting is true for codes 1, 7 and 5, and for code 4 when retry is not
            // allowed. Such messages are handled only while isConnecting() holds; otherwise they
            // fall to dispatchCallback at the end. For example, code 4 with retry allowed gives
            // false and is handled in any state.
            if (message.what != 1 && message.what != 7 && (message.what != 4 || this.request.isRetryAllowed()) && message.what != 5) {
                needsConnecting = false;
            } else {
                needsConnecting = true;
            }

            if (!needsConnecting || this.request.isConnecting()) {
                if (message.what == 4) {
                    // arg2 holds the status code, which is stored before the reconnect decision so
                    // a later failure can reuse it.
                    ApiClient.setConnectionResult(this.request, new ConnectionResult(message.arg2));
                    if (ApiClient.needsReconnect(this.request) && !ApiClient.isRetrying(this.request)) {
                        // When a reconnect is needed and none is in progress, the state moves to 3
                        // and no failure is reported.
                        ApiClient.setState(this.request, 3, null);
                        return;
                    }

                    ApiClient client = this.request;
                    ConnectionResult result;
                    if (ApiClient.getConnectionResult(client) != null) {
                        result = ApiClient.getConnectionResult(client);
                    } else {
                        // Code 8 is the fallback when no result was stored.
                        result = new ConnectionResult(8);
                    }

                    this.request.connectionFailedListener.onConnectionFailed(result);
                    this.request.notifyConnectionFailed(result);
                    return;
                }

                if (message.what == 5) {
                    ApiClient client = this.request;
                    ConnectionResult result;
                    if (ApiClient.getConnectionResult(client) != null) {
                        result = ApiClient.getConnectionResult(client);
                    } else {
                        result = new ConnectionResult(8);
                    }

                    this.request.connectionFailedListener.onConnectionFailed(result);
                    this.request.notifyConnectionFailed(result);
                    return;
                }

                if (message.what == 3) {
                    Object obj = message.obj;
                    PendingIntent pendingIntent;
                    // obj may hold a PendingIntent for resolving the failure; anything else gives
                    // a result without one.
                    if (obj instanceof PendingIntent) {
                        pendingIntent = (PendingIntent) obj;
                    } else {
                        pendingIntent = null;
                    }

                    ConnectionResult result = new ConnectionResult(message.arg2, pendingIntent);
                    this.request.connectionFailedListener.onConnectionFailed(result);
                    this.request.notifyConnectionFailed(result);
                    return;
                }

                if (message.what == 6) {
                    // The state is set before the callbacks run. The state is then set again with
                    // error 1 after handleSuspended.
                    ApiClient.setState(this.request, 5, null);
                    ApiClient client = this.request;
                    if (ApiClient.getConnectionCallbacks(client) != null) {
                        ApiClient.getConnectionCallbacks(client).onConnectionSuspended(message.arg2);
                    }

                    this.request.handleSuspended(message.arg2);
                    ApiClient.setStateWithError(this.request, 5, 1, null);
                    return;
                }

                // Code 2 is delivered only while connected; otherwise its holder is discarded.
                if (message.what == 2 && !this.request.isConnected()) {
                    dispatchCallback(message);
                    return;
                }

                if (isCallbackMessage(message)) {
                    ((ListenerHolder) message.obj).deliver();
                    return;
                }

                // An unknown code is logged through Log.wtf with a new Exception for its stack
                // trace, and the message is then dropped.
                int what = message.what;
                StringBuilder builder = new StringBuilder(45);
                builder.append("Don't know how to handle message: ");
                builder.append(what);
                Exception exception = new Exception();
                Log.wtf("GmsClient", builder.toString(), exception);
                return;
            }

            dispatchCallback(message);
        }
    }
}

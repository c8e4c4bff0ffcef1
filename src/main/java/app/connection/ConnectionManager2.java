/*
 * Shares one service binding per ServiceConfig among many client ServiceConnections. The
 * connections map, from config to ServiceConnectionHolder, is guarded by synchronizing on the map
 * itself; the holder and ServiceTimeoutHandler lock the same object. Binding creates or reuses a
 * holder. Unbinding removes a client and, once none remain, posts a what-0 message so the handler
 * drops the holder after a delay. Holders post what-1 messages to time out slow binds. A rebind
 * before the delay runs out cancels the removal and reuses the live binding.
 */
package app.connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.common.stats.ConnectionTracker;

final class ConnectionManager2 extends ConnectionManager {

    ConnectionManager2(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        handler = new Handler(looper, handlerCallback);

        // 300000 ms gives a five-minute wait for a bind callback before ServiceTimeoutHandler
        // reports a disconnect. 5000 ms is how long a holder with no clients lingers before it is
        // unbound and removed.
        bindTimeoutMillis = 300000L;
        unbindDelayMillis = 5000L;
        serviceBinder = ConnectionTracker.getInstance();
    }

    final long bindTimeoutMillis;
    final HashMap connections = new HashMap();
    final Context context;
    volatile Handler handler;

    private final ServiceTimeoutHandler handlerCallback = new ServiceTimeoutHandler(this, null);
    final ConnectionTracker serviceBinder;
    private final long unbindDelayMillis;

    @Override
    protected final void unbindService(ServiceConfig config, ServiceConnection connection, String source) {
        Preconditions.checkNotNullWithMessage(connection, "ServiceConnection must not be null");
        synchronized (connections) {
            ServiceConnectionHolder connectionHolder = (ServiceConnectionHolder) connections.get(config);

            // must contain the specified ServiceConfig
            if (connectionHolder == null) {
                String strConfig = config.toString();
                throw new IllegalStateException(new StringBuilder(50 + strConfig.length()).append("Nonexistent connection status for service config: ").append(strConfig).toString());
            }

            // must contain the specified ServiceConnection
            if (!connectionHolder.containsConnection(connection)) {
                String strConfig = config.toString();
                throw new IllegalStateException(new StringBuilder(76 + strConfig.length()).append("Trying to unbind a GmsServiceConnection  that was not bound before.  config=").append(strConfig).toString());
            }

            connectionHolder.removeConnection(connection, source);
            if (connectionHolder.hasNoConnections()) {
                // no connections remain, so schedule a delayed removal of the holder
                Message delayedRemovalMessage = handler.obtainMessage(0, config);
                // The what-0 message with the config as obj is handled by ServiceTimeoutHandler.
                // It is also cancelled by removeMessages(0, config) in bindWithExecutor if a
                // client binds again within 5 seconds.
                handler.sendMessageDelayed(delayedRemovalMessage, unbindDelayMillis);
            }
        }
    }

    @Override
    protected final boolean bindWithExecutor(ServiceConfig config, ServiceConnection connection, String source, Executor executor) {
        Preconditions.checkNotNullWithMessage(connection, "ServiceConnection must not be null");
        synchronized (connections) {
            ServiceConnectionHolder connectionHolder = (ServiceConnectionHolder) connections.get(config);
            // The client is added before bind so that the holder's callbacks reach it. The put
            // happens while the map lock is still held, so no other locker sees the config without
            // its holder.
            if (connectionHolder == null) {
                // creating a connection for the given config
                connectionHolder = new ServiceConnectionHolder(this, config);
                // add the connection being bound
                connectionHolder.addConnection(connection, connection, source);
                // bind the service (for the connection holder only)
                connectionHolder.bind(source, executor);
                connections.put(config, connectionHolder);
            } else {
                // remove delayed message for the connection -- a connection for the config already exists
                handler.removeMessages(0, config);

                // sanity check for duplicated ServiceConnection binding to the same config
                if (connectionHolder.containsConnection(connection)) {
                    String strConfig = config.toString();
                    throw new IllegalStateException(new StringBuilder(81 + strConfig.length())
                            .append("Trying to bind a GmsServiceConnection ")
                            .append("that was already connected before.  config=")
                            .append(strConfig).toString());
                }

                // add and bind the connection -- the connection holder has already been added
                connectionHolder.addConnection(connection, connection, source);
                // State 1 means connected with a cached binder, 2 means not bound, and 3 means a
                // bind is in progress. In state 3 nothing more is done here, because the holder's
                // onServiceConnected will notify every registered client, including this one.
                int holderState = connectionHolder.getState();
                if (holderState == 1) {
                    // the holder is already bound, so trigger onServiceConnected
                    connection.onServiceConnected(connectionHolder.getComponentName(), connectionHolder.getBinder());
                } else if (holderState == 2) {
                    connectionHolder.bind(source, executor);
                }
            }
            // Reports whether the holder's latest bind call succeeded, not whether the service is
            // connected yet. bound stays true across a disconnect until unbind.
            return connectionHolder.isBound();
        }
    }

}

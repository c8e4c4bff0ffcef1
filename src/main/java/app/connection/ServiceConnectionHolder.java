/*
 * Acts as the single ServiceConnection bound for one ServiceConfig and passes its callbacks on to
 * every client ServiceConnection registered with it. Its state is 2 when unbound or disconnected,
 * 3 while a bind awaits a callback, and 1 once connected. bind posts a what-1 timeout message,
 * which either callback cancels. ConnectionManager2 and ServiceTimeoutHandler call the mutating
 * methods while holding owner.connections, and the callbacks take the same lock, so the client map
 * does not change during a fan-out.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Maintains a record of all {@link ServiceConnection} instances for a
 * service identified by a {@link ServiceConfig}, and manages the
 * data and connection state of bindings to it.
 */
final class ServiceConnectionHolder
        implements ServiceConnection {

    public ServiceConnectionHolder(ConnectionManager2 connectionManager, ServiceConfig serviceConfig) {
        this.owner = connectionManager;
        this.config = serviceConfig;
        connections = new HashMap();
        state = 2;
    }

    // -----------------
    // Instance Data
    // -----------------

    private final Map connections;
    /**
     * Set from the result of the latest bind call. It stays true across onServiceDisconnected and
     * is cleared only by unbind or a failed bind.
     */
    private boolean bound;
    private IBinder binder;
    private ComponentName componentName;
    final ConnectionManager2 owner;
    private int state;
    private final ServiceConfig config;

    // -----------------
    // ServiceConnection Overrides
    // -----------------

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        synchronized (this.owner.connections) {
            // Cancelling the what-1 message first keeps ServiceTimeoutHandler from reporting a
            // timeout for a bind that has now called back.
            this.owner.handler.removeMessages(1, this.config);
            this.binder = binder;
            this.componentName = componentName;
            Iterator localIterator = this.connections.values().iterator();
            while (localIterator.hasNext()) {
                ((ServiceConnection) localIterator.next()).onServiceConnected(componentName, binder);
            }
            // State becomes 1 only after every client is notified. A client added later then
            // receives the cached name and binder straight from ConnectionManager2.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.owner.connections) {
            this.owner.handler.removeMessages(1, this.config);
            this.binder = null;
            // The name is kept even on disconnect, because ServiceTimeoutHandler prefers it when
            // reporting a later stalled bind.
            this.componentName = componentName;
            Iterator localIterator = this.connections.values().iterator();
            while (localIterator.hasNext()) {
                ((ServiceConnection) localIterator.next()).onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    // -----------------
    // Internal API
    // -----------------

    public final boolean containsConnection(ServiceConnection connection) {
        return this.connections.containsKey(connection);
    }

    public final void addConnection(ServiceConnection serviceConnection, ServiceConnection connection, String source) {
        // ConnectionManager2 passes the same client object twice, so each client is keyed by
        // itself.
        connections.put(serviceConnection, connection);
    }

    public final void removeConnection(ServiceConnection connection, String source) {
        connections.remove(connection);
    }

    public final boolean hasNoConnections() {
        return connections.isEmpty();
    }

    public final IBinder getBinder() {
        return binder;
    }

    public final ComponentName getComponentName() {
        return componentName;
    }

    public final int getState() {
        return state;
    }

    public final boolean isBound() {
        return bound;
    }

    public final void bind(String source, Executor executor) {
        // State 3 marks a bind in progress. ServiceTimeoutHandler acts only on holders still in
        // this state when the timeout message fires.
        state = 3;
        ConnectionManager2 manager = owner;
        bound = manager.serviceBinder.zza(
                manager.context, source, config.getAction(manager.context), this,
                config.getFlags());

        if (bound) {
            Message message = owner.handler.obtainMessage(1, config);
            // After bindTimeoutMillis, which is 300000 ms, the handler checks whether this config
            // is still in state 3 and, if so, reports a disconnect.
            owner.handler.sendMessageDelayed(message, owner.bindTimeoutMillis);
        } else {
            // Binding failed: fall back to the unbound state and release the connection
            state = 2;
            try {
                ConnectionManager2 connectionMgr = owner;
                connectionMgr.serviceBinder.unbindService(connectionMgr.context, this);
            } catch (IllegalArgumentException e) {
                // do nothing
            }
        }
    }

    public final void unbind(String source) {
        // Cancelling the timeout first keeps a late what-1 message from acting on this holder
        // after it has been unbound.
        owner.handler.removeMessages(1, config);
        ConnectionManager2 connectionMgr = owner;
        connectionMgr.serviceBinder.unbindService(connectionMgr.context, this);
        bound = false;
        state = 2;
    }
}

/*
 * Handles the two delayed messages that ConnectionManager2 and its holders post, each carrying a
 * ServiceConfig as obj. What 1 reports a bind that never got a callback, and what 0 drops a holder
 * left without clients. Both cases take the connections lock and look the holder up again, since
 * the map may have changed since the message was posted.
 */
package app.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ServiceTimeoutHandler implements Handler.Callback {

    ServiceTimeoutHandler(ConnectionManager2 connectionManager, ConnectionManager2 marker) {
        this.owner = connectionManager;
    }

    final ConnectionManager2 owner;

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            default:
                // Returning false for other message codes lets the Handler process them itself.
                return false;
            case 1:
                // Bind timed out without a ServiceConnection callback
                ConnectionManager2 manager = this.owner;
                synchronized (manager.connections) {
                    ServiceConfig config = (ServiceConfig) message.obj;
                    ServiceConnectionHolder connection = (ServiceConnectionHolder) this.owner.connections.get(config);

                    // A holder that has left state 3, or has already been removed, needs no
                    // timeout handling, but the message is still consumed.
                    if ((connection != null) && (connection.getState() == 3)) {
                        String configString = String.valueOf(config);

                        StringBuilder builder = new StringBuilder(47 + configString.length()).append("Timeout waiting for ServiceConnection callback ").append(configString);

                        // The new Exception only supplies a stack trace for the log entry.
                        Log.e("GmsClientSupervisor", builder.toString(), new Exception());

                        // The name falls back from the holder's last reported name, to the
                        // config's name, to the config's package with class "unknown". A null
                        // package makes checkNotNull throw.
                        ComponentName reportedName = connection.getComponentName();
                        if (reportedName == null) {
                            reportedName = config.getComponentName();
                        }
                        if (reportedName == null) {
                            String packageName = config.getPackageName();
                            Preconditions.checkNotNull(packageName);
                            reportedName = new ComponentName(packageName, "unknown");
                        }
                        // Going through the holder's own callback sets its state to 2 and notifies
                        // every client, so a later bind call can retry.
                        connection.onServiceDisconnected(reportedName);
                    }
                    return true;
                }

            case 0:
                // Delayed removal of a holder that has no connections left
                 synchronized (this.owner.connections) {
                        ServiceConfig config = (ServiceConfig)message.obj;
                        ServiceConnectionHolder connection = (ServiceConnectionHolder)this.owner.connections.get(config);
                        // The holder is dropped only if it is still empty. A client that bound in
                        // the meantime would also have cancelled this message.
                        if ((connection != null) && connection.hasNoConnections()) {
                            if (connection.isBound())
                            {
                                connection.unbind("GmsClientSupervisor");
                            }
                            this.owner.connections.remove(config);
                        }
                        return true;
                    }
        }
    }
}

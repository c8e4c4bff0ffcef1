/*
 * Wraps a listener for a single delivery through the subclass's notifyListener. The holder sits in
 * its owner's holder collection until unregister removes it. Its fields are guarded by the
 * holder's own lock, while removal is guarded by the collection's lock.
 */
package app.connection;

import android.util.Log;

public abstract class ListenerHolder {
    final ApiClient owner;
    private Object listener;
    private boolean delivered;

    public ListenerHolder(ApiClient client, Object listener) {
        this.owner = client;
        this.listener = listener;
        this.delivered = false;
    }

    public final void clearListener() {
        synchronized (this) {
            this.listener = null;
        }
    }

    public final void unregister() {
        this.clearListener();
        synchronized (ApiClient.getListenerHolders(this.owner)) {
            ApiClient.getListenerHolders(this.owner).remove(this);
        }
    }

    /**
     * The listener is read under the lock but notified outside it. A second delivery only logs a
     * warning and still proceeds.
     */
    public final void deliver() {
        Object currentListener;
        synchronized (this) {
            currentListener = this.listener;
            if (this.delivered) {
                String description = this.toString();
                StringBuilder builder = new StringBuilder(47 + description.length());
                builder.append("Callback proxy ");
                builder.append(description);
                builder.append(" being reused. This is not safe.");
                Log.w("GmsClient", builder.toString());
            }
        }

        // The listener is null if clearListener ran first. In that case nothing is notified, but
        // the holder is still marked delivered and unregistered.
        if (currentListener != null) {
            this.notifyListener(currentListener);
        }

        synchronized (this) {
            this.delivered = true;
        }

        this.unregister();
    }

    protected abstract void notifyListener(Object listener);

    protected abstract void onCleanup();
}

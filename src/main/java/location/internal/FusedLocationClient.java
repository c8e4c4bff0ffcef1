/*
 * Client-side manager for fused location updates and mock mode; it reaches the location service
 * through a ServiceClient. Each listener registration is wrapped once per listener key in a cached
 * ListenerHolder binder. Because of this cache, requesting and removing updates for the same key
 * send the same binder. removeAllUpdates releases everything and asks the service to drop each
 * cached holder. Each map is guarded by synchronizing on itself, and most calls begin with
 * checkConnected, so the client must be connected first.
 */
package location.internal;

import android.app.PendingIntent;
import android.content.ContentProviderClient;
import android.content.Context;
import android.location.Location;
import android.os.IBinder;
import android.os.RemoteException;

import app.connection.Preconditions;
import util.ListenerUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FusedLocationClient {
    private final ServiceClient serviceClient;
    private ContentProviderClient contentProviderClient = null;
    private boolean mockMode = false;
    /**
     * Keyed maps guarded by their own monitors. listenerHolders keeps the holder sent to the
     * service for each listener key, so a later removal can send the same binder.
     */
    private final Map locationListeners = new HashMap();
    private final Map pendingCallbacks = new HashMap();
    private final Map listenerHolders = new HashMap();
    private final Context context;

    public FusedLocationClient(Context context, ServiceClient serviceClient) {
        this.context = context;
        this.serviceClient = serviceClient;
    }

    /**
     * Lookup is by getListenerKey, so two listener holders with the same key share one binder
     * holder. The put stores the holder whether it was found or newly made.
     */
    private final ListenerHolder getListenerHolder(com.google.android.gms.common.api.internal.ListenerHolder listener) {
        synchronized(this.listenerHolders) {
            ListenerHolder holder = (ListenerHolder)this.listenerHolders.get(listener.getListenerKey());
            if(holder == null) {
                holder = new ListenerHolder(listener);
            }

            this.listenerHolders.put(listener.getListenerKey(), holder);
            return holder;
        }
    }

    /**
     * The local flag changes only after the service call returns. If that call throws, mockMode
     * keeps its old value, and resetMockMode relies on that value.
     */
    public final void setMockMode(boolean mockMode) throws RemoteException {
        this.serviceClient.checkConnected();
        ((LocationManagerService)this.serviceClient.getService()).setMockMode(mockMode);
        this.mockMode = mockMode;
    }

    public final Location getLastLocation() {
        this.serviceClient.checkConnected();
        try {
            return ((LocationManagerService)this.serviceClient.getService()).getLastLocation(this.context.getPackageName());
        } catch (RemoteException e) {
            // The RemoteException is wrapped in IllegalStateException so callers need not handle a
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    public final void resetMockMode() throws RemoteException {
        // The binder call is skipped when this client never turned mock mode on.
        if(this.mockMode) {
            this.setMockMode(false);
        }

    }

    /**
     * Runs in three phases, each under its own map's lock. It releases stored listeners, then
     * sends an operation-2 update with no fused callback for each cached holder, then releases
     * pending callbacks. If a service call throws, the later phases do not run.
     */
    public final void removeAllUpdates() throws RemoteException {
        synchronized(this.locationListeners) {
            Iterator listenerIterator = this.locationListeners.values().iterator();

            while(listenerIterator.hasNext()) {
                Object listener = listenerIterator.next();
                ListenerUtils.release(listener);
            }

            this.locationListeners.clear();
        }

        synchronized(this.listenerHolders) {
            Iterator holderIterator = this.listenerHolders.values().iterator();

            while(holderIterator.hasNext()) {
                ListenerHolder holder = (ListenerHolder)holderIterator.next();
                if(holder != null) {
                    ((LocationManagerService)this.serviceClient.getService()).requestUpdates(LocationRequestUpdate.forListener(holder, (FusedLocationCallback)null));
                }
            }

            this.listenerHolders.clear();
        }

        synchronized(this.pendingCallbacks) {
            Iterator callbackIterator = this.pendingCallbacks.values().iterator();

            while(callbackIterator.hasNext()) {
                Object callback = callbackIterator.next();
                ListenerUtils.release(callback);
            }

            this.pendingCallbacks.clear();
        }
    }

    /**
     * The holder is removed from the cache before the service is asked. The update is sent only
     * when a holder was registered for this key, so an unknown key does nothing beyond the
     * connection and null checks.
     */
    public final void removeLocationUpdates(com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey listenerKey, FusedLocationCallback callback) throws RemoteException {
        this.serviceClient.checkConnected();
        Preconditions.checkNotNullWithMessage(listenerKey, "Invalid null listener key");
        synchronized(this.listenerHolders) {
            ListenerHolder holder = (ListenerHolder)this.listenerHolders.remove(listenerKey);
            if(holder != null) {
                holder.release();
                ((LocationManagerService)this.serviceClient.getService()).requestUpdates(LocationRequestUpdate.forListener(holder, callback));
            }
        }

    }

    /**
     * Sends operation 1 with the holder's binder in the callback slot and no listener binder or
     * PendingIntent. The holder stays cached until removeLocationUpdates or removeAllUpdates.
     */
    public final void requestLocationUpdates(LocationRequestInternal request, com.google.android.gms.common.api.internal.ListenerHolder listener, FusedLocationCallback callback) throws RemoteException {
        this.serviceClient.checkConnected();
        ListenerHolder holder = this.getListenerHolder(listener);
        ((LocationManagerService)this.serviceClient.getService()).requestUpdates(new LocationRequestUpdate(1, request, (IBinder)null, (PendingIntent)null, holder.asBinder(), callback != null ? callback.asBinder() : null));
    }
}

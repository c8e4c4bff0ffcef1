/*
 * Binder-side location callback that forwards each location result or availability change to a
 * wrapped listener holder, as a notifier object. release clears that wrapped holder.
 * FusedLocationClient caches one instance per listener key and passes its binder to the service.
 */
package location.internal;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import location.LocationCallbackStub;

final class ListenerHolder extends LocationCallbackStub {
    private final com.google.android.gms.common.api.internal.ListenerHolder listener;

    ListenerHolder(com.google.android.gms.common.api.internal.ListenerHolder listener) {
        this.listener = listener;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        this.listener.notifyListener(new LocationResultNotifier(this, locationResult));
    }

    public final synchronized void release() {
        this.listener.clear();
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        this.listener.notifyListener(new LocationAvailabilityNotifier(this, locationAvailability));
    }
}

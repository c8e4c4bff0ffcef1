/*
 * Notifier that calls onLocationAvailability on the listener, cast to LocationCallback, with the
 * availability captured at construction. A failed notification is ignored.
 */
package location.internal;

import com.google.android.gms.location.LocationAvailability;

import location.LocationCallback;

final class LocationAvailabilityNotifier implements com.google.android.gms.common.api.internal.ListenerHolder.Notifier {
    private final LocationAvailability availability;

    LocationAvailabilityNotifier(ListenerHolder holder, LocationAvailability availability) {
        this.availability = availability;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((LocationCallback)listener).onLocationAvailability(this.availability);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}

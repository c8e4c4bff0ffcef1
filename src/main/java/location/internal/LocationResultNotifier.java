/*
 * Notifier that calls onLocationResult on the listener, cast to LocationCallback, with the result
 * captured at construction. A failed notification is ignored.
 */
package location.internal;

import com.google.android.gms.location.LocationResult;

import location.LocationCallback;

final class LocationResultNotifier implements com.google.android.gms.common.api.internal.ListenerHolder.Notifier {
    private final LocationResult result;

    LocationResultNotifier(ListenerHolder holder, LocationResult result) {
        this.result = result;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((LocationCallback)listener).onLocationResult(this.result);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}

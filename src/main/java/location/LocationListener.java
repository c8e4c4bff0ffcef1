package location;

import android.os.IInterface;

/**
 * Binder interface "com.google.android.gms.location.ILocationListener" of a location listener
 * handed to the location service; LocationListenerStub and LocationListenerProxy are its two sides.
 */
public interface LocationListener extends IInterface {
}

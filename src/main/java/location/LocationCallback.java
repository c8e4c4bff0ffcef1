/*
 * App-side receiver for location updates. Subclasses must handle each result, while availability
 * changes are ignored unless a subclass overrides that method.
 */
package location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/** @noinspection ALL*/
public abstract class LocationCallback {

    public abstract void onLocationResult(LocationResult locationResult);

    public void onLocationAvailability(LocationAvailability locationAvailability) {

    }
}

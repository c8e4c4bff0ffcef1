/*
 * Calls the client makes on the location manager service: sending a request update, sending a
 * settings batch with a callback, toggling mock mode and reading the last location for a package.
 */
package location.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import location.LocationRequestBatch;

public interface LocationManagerService extends IInterface {
    void requestUpdates(LocationRequestUpdate update) throws RemoteException;

    void requestUpdatesWithCallback(LocationRequestBatch batch, SettingsCallback callback, String moduleId) throws RemoteException;

    void setMockMode(boolean enabled) throws RemoteException;

    Location getLastLocation(String packageName);

}

/*
 * Lets callers check the connection and get the service interface; getting the service may throw
 * DeadObjectException.
 */
package location.internal;

import android.os.DeadObjectException;
import android.os.IInterface;

public interface ServiceClient {
    void checkConnected();

    IInterface getService() throws DeadObjectException;
}

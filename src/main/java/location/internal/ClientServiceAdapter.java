/*
 * Adapts a LocationManagerClient to ServiceClient, so callers can check the connection and fetch
 * the typed service without depending on the client class.
 */
package location.internal;

import android.os.DeadObjectException;
import android.os.IInterface;

final class ClientServiceAdapter implements ServiceClient {
    private final LocationManagerClient client;

    ClientServiceAdapter(LocationManagerClient client) {
        this.client = client;
    }

    @Override
    public final void checkConnected() {
        this.client.ensureConnected();
    }

    @Override
    public final IInterface getService() throws DeadObjectException {
        return (LocationManagerService) this.client.getService();
    }

}

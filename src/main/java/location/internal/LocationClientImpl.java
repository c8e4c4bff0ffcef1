package location.internal;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.ClientSettings;

import location.LocationRequestBatch;

/**
 * The client that LocationServices.API builds: a LocationManagerClient that sends settings checks
 * to the location service.
 */
public final class LocationClientImpl extends LocationManagerClient implements ServiceDispatcher {
    public LocationClientImpl(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectedListener,
                              GoogleApiClient.OnConnectionFailedListener failedListener, String clientName, ClientSettings clientSettings) {
        super(context, looper, connectedListener, failedListener, clientName, clientSettings);
    }

    /**
     * The answer arrives on SettingsResultListener, which passes it to resultHolder once.
     */
    @Override
    public final void dispatch(LocationRequestBatch batch, BaseImplementation.ResultHolder resultHolder, String moduleId) throws RemoteException {
        ensureConnected();
        ((LocationManagerService) getService()).requestUpdatesWithCallback(batch, new SettingsResultListener(resultHolder), moduleId);
    }
}

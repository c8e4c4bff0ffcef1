package location.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ClientHandle;
import app.connection.ClientSettings;
import app.connection.GmsClient;

/**
 * Connection client for the location manager service. serviceWrapper lets helper classes check the
 * connection and reach the bound interface.
 */
public abstract class LocationManagerClient extends GmsClient {
    private final String clientName;
    protected final ServiceClient serviceWrapper = new ClientServiceAdapter(this);

    public LocationManagerClient(Context context, Looper looper, ClientHandle.ConnectedListener connectedListener, ClientHandle.FailedListener failedListener, String clientName, ClientSettings clientSettings) {
        super(context, looper, 23, clientSettings, connectedListener, failedListener);
        this.clientName = clientName;
    }

    @Override
    protected Bundle getServiceExtras() {
        Bundle bundle = new Bundle();
        // The service receives the client name in the connection extras under this key.
        bundle.putString("client_name", this.clientName);
        return bundle;
    }

    @Override
    public int getMinApkVersion() {
        return 11925000;
    }

    @Override
    protected String clientSettings() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    protected String scopes() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    protected IInterface createServiceInterface(IBinder value) {
        // A null binder gives a null interface.
        if (value == null) {
            return null;
        } else {
            // A binder in the same process hands back its local implementation directly. Any other
            // binder is wrapped in a proxy.
            IInterface local = value.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            return local instanceof LocationManagerService ? (LocationManagerService) local : new LocationManagerServiceProxy(value);
        }
    }

}

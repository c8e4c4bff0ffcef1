/*
 * Connection client for the location manager service, built on GmsClient. It supplies the service
 * descriptor, the start action, a minimum version and a client_name extra. It also turns the
 * connected binder into a LocationManagerService. The serviceWrapper field exposes checkConnected
 * and getService through ServiceClient for code that works against that interface.
 */
package location.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public abstract class LocationManagerClient extends GmsClient {
    private final String clientName;
    /**
     * Created in a field initializer, so it holds this before the constructor body runs. It only
     * calls back into this object later.
     */
    protected final ServiceClient serviceWrapper = new ClientServiceAdapter(this);

    public LocationManagerClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener failedListener, String clientName, ClientSettings clientSettings) {
        super(context, looper, 23, clientSettings, connectedListener, failedListener);
        this.clientName = clientName;
    }

    @Override
    protected Bundle getGetServiceRequestExtraArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("client_name", this.clientName);
        return bundle;
    }

    @Override
    public int getMinApkVersion() {
        return 11925000;
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    /**
     * Lets ClientServiceAdapter, outside the client class, check the connection.
     */
    final void ensureConnected() {
        checkConnected();
    }

    @Override
    protected IInterface createServiceInterface(IBinder value) {
        if (value == null) {
            return null;
        } else {
            IInterface local = value.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            return local instanceof LocationManagerService ? (LocationManagerService) local : new LocationManagerServiceProxy(value);
        }
    }

}

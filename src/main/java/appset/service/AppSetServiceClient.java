/*
 * Describes how to bind to the remote app set service: its descriptor, start action, required
 * features and minimum version, and how to wrap the binder it returns. The base GmsClient calls
 * these hooks while connecting. ConnectListener later casts getRemoteService() to the
 * AppSetServiceProxy that is built here.
 */
package appset.service;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.connection.ClientSettings;
import app.connection.GmsClient;
import app.lifecycle.ConnectionCallbacks;
import app.lifecycle.OnConnectionFailedListener;
import appset.data.AppSetFeatures;
import play.availability.Feature;

public final class AppSetServiceClient extends GmsClient {
    protected AppSetServiceClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 300, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return AppSetFeatures.FEATURES;
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    protected final boolean isRemoteServiceSupported() {
        return true;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields no interface instead of a proxy that wraps nothing.
        if(binder == null) {
            return null;
        }

        // If the binder lives in this process and already exposes the service as an
        // AppSetServiceProxy, that object is reused; otherwise a new proxy wraps the binder for
        // calls across processes.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return iInterface instanceof AppSetServiceProxy ? ((AppSetServiceProxy)iInterface) : new AppSetServiceProxy(binder);
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }
}

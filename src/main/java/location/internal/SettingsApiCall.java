/*
 * Queued API call whose doExecute passes the settings batch, the call itself and the module id to
 * the connected client's dispatch method. If the call fails, createFailedResult wraps the status
 * in a LocationSettingsResult.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

import location.LocationRequestBatch;
import location.LocationServices;
import location.LocationSettingsResult;

final class SettingsApiCall extends LocationServices.BaseApiImpl
{
    private final LocationRequestBatch settingsRequest;
    private final String moduleId;
    
    SettingsApiCall(final SettingsApiImpl settingsApiImpl, final GoogleApiClient clientHandle, final LocationRequestBatch settingsRequest, final String moduleId) {
        super(clientHandle);
        this.settingsRequest = settingsRequest;
        this.moduleId = null;
    }
    
    /**
     * The client is cast to ServiceDispatcher, so the API this call is enqueued on must supply a
     * client of that type.
     */
    @Override
    protected final void doExecute(final Api.AnyClient resultCallback) throws RemoteException {
        ((ServiceDispatcher)resultCallback).dispatch(this.settingsRequest, this, this.moduleId);
    }
    
    @Override
    public final Result createFailedResult(final Status status) {
        return new LocationSettingsResult(status);
    }
}

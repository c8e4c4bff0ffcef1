package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.ApiDefinition;
import api.ClientHandle;
import api.OperationResult;

import location.LocationRequestBatch;
import location.LocationServices;
import location.LocationSettingsResult;

/**
 * Sends a settings request to the service and wraps a status in a LocationSettingsResult.
 */
final class SettingsApiCall extends LocationServices.BaseApiImpl
{
    private final LocationRequestBatch settingsRequest;
    private final String moduleId;
    
    SettingsApiCall(final SettingsApiImpl settingsApiImpl, final ClientHandle clientHandle, final LocationRequestBatch settingsRequest, final String moduleId) {
        super(clientHandle);
        this.settingsRequest = settingsRequest;
        this.moduleId = null;
    }
    
    /**
     * resultCallback must be a ServiceDispatcher, or the cast throws ClassCastException.
     */
    @Override
    protected final void doExecute(final ApiDefinition.ResultCallback resultCallback) throws RemoteException {
        ((ServiceDispatcher)resultCallback).dispatch(this.settingsRequest, this, this.moduleId);
    }
    
    /**
     * Builds the result from the given status alone, with no other data.
     */
    @Override
    public final OperationResult createResult(final Status status) {
        return new LocationSettingsResult(status);
    }
}

package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BaseImplementation;

import location.LocationRequestBatch;

/**
 * The location client as SettingsApiCall reaches it: sends a settings check to the service and
 * hands the answer to the given result holder.
 */
public interface ServiceDispatcher {
    void dispatch(LocationRequestBatch batch, BaseImplementation.ResultHolder resultHolder, String moduleId) throws RemoteException;
}

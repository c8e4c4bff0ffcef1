package location.internal;

import api.ClientHandle;
import api.PendingOperation;

import location.LocationCallDelegate;
import location.LocationRequestBatch;

public final class SettingsApiImpl implements LocationCallDelegate
{
    @Override
    public final PendingOperation execute(final ClientHandle clientHandle, final LocationRequestBatch locationSettingsRequest) {
        return clientHandle.enqueue(new SettingsApiCall(this, clientHandle, locationSettingsRequest, null));
    }
}

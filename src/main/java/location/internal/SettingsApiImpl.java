/*
 * Entry point for a settings check. It wraps the request in a SettingsApiCall with no module id,
 * enqueues it on the given client and returns the client's PendingResult for that call.
 */
package location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import location.LocationCallDelegate;
import location.LocationRequestBatch;

public final class SettingsApiImpl implements LocationCallDelegate
{
    @Override
    public final PendingResult execute(final GoogleApiClient clientHandle, final LocationRequestBatch locationSettingsRequest) {
        return clientHandle.enqueue(new SettingsApiCall(this, clientHandle, locationSettingsRequest, null));
    }
}

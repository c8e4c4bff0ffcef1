/*
 * Pending operation for starting a connect on an ApiClient: success reports RESULT_SUCCESS to the
 * owner's report callbacks.
 */
package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class StartConnectOperation extends PendingCallback{
    final ApiClient owner2;

    public StartConnectOperation(ApiClient apiClient, int arg_int, Bundle arg_bundle){
        super(apiClient, arg_int, null);
        owner2 = apiClient;
    }

    @Override
    protected final void setResult(ConnectionResult result){
        // Failure either retries or reports the result and notifies the owner; a false from
        // retryConnection falls through to that report.
        if (owner2.isRetryEnabled() && ApiClient.retryConnection(owner2)) {
            ApiClient.notifyStatus(owner2, 16);
        }
        else {
            owner2.connectionReportCallbacks.onReportResult(result);
            owner2.onConnectionFailed(result);
        }
    }

    /**
     * Reports a successful result and returns true.
     */
    @Override
    protected final boolean isAvailable(){
        owner2.connectionReportCallbacks.onReportResult(ConnectionResult.RESULT_SUCCESS);
        return true;

    }
}

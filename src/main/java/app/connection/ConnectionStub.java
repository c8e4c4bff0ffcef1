/*
 * Binder callback stub that relays the remote service's post-init answer to its ApiClient, tagged
 * with stubId. onPostInitComplete stores the connection info and forwards the response extras to
 * onPostInitWithBundle, which hands the result to handlePostInit. After that the owner is cleared,
 * so any later call fails its precondition.
 */
package app.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public final class ConnectionStub extends GmsCallbacksStub {
    private ApiClient owner;
    private final int stubId;

    public ConnectionStub(ApiClient owner, int stubId) {
        this.owner = owner;
        this.stubId = stubId;
    }

    @Override
    public final void onStatus(int statusCode, Bundle bundle) {
        // This callback does not reach the client; it only logs.
        Exception exception = new Exception();
        Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", exception);
    }

    @Override
    public final void onPostInitComplete(int statusCode, IBinder binder, GetServiceResponse response) {
        ApiClient client = this.owner;
        // A null owner means this stub has already answered.
        Preconditions.checkNotNullWithMessage(client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
        Preconditions.checkNotNull(response);
        ApiClient.setConnectionInfo(client, response);
        this.onPostInitWithBundle(statusCode, binder, response.extras);
    }

    @Override
    public final void onPostInitWithBundle(int statusCode, IBinder binder, Bundle bundle) {
        ApiClient client = this.owner;
        Preconditions.checkNotNullWithMessage(client, "onPostInitComplete can be called only once per call to getRemoteService");
        // stubId goes along with the status, binder and bundle to the client.
        client.handlePostInit(statusCode, binder, bundle, this.stubId);
        // The stub answers only once per request.
        this.owner = null;
    }
}

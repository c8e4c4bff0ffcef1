/*
 * Runs the request once the client is connected. It takes the connected AppSetServiceClient and
 * the task source, then sends an AppSetIdRequest built from two nulls with a ResultCallback that
 * completes that task.
 */
package appset.service;

import app.lifecycle.Invoker;
import app.tasks.TaskCompletionSource;
import appset.data.AppSetIdRequest;

public final class ConnectListener implements Invoker {
    public final AppSetIdClient client;

    public ConnectListener(AppSetIdClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object client, Object callback) {
        AppSetIdClient appSetIdClient = this.client;
        ((AppSetServiceProxy)((AppSetServiceClient)client).getRemoteService()).getAppSetId(new AppSetIdRequest(null, null), new ResultCallback(appSetIdClient, ((TaskCompletionSource)callback)));
    }
}

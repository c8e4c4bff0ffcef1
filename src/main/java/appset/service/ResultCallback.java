/*
 * Completes the pending task when the service answers. onResult copies the ID and scope from
 * AppSetIdInfo into an AppSetId and passes it to TaskCompletion with the status.
 */
package appset.service;

import com.google.android.gms.common.api.Status;

import app.lifecycle.TaskCompletion;
import app.tasks.TaskCompletionSource;
import appset.data.AppSetId;
import appset.data.AppSetIdInfo;

final class ResultCallback extends AppSetIdCallbackStub {
    final TaskCompletionSource callback;

    ResultCallback(AppSetIdClient client, TaskCompletionSource callback) {
        super();
        this.callback = callback;
    }

    @Override  // appset.service.AppSetIdCallback
    public final void onResult(Status status, AppSetIdInfo appSetIdInfo) {
        // A null info is passed on as a null result instead of failing here.
        TaskCompletion.completeTask(status, appSetIdInfo != null ? new AppSetId(appSetIdInfo.getId(), appSetIdInfo.getScope()) : null, this.callback);
    }
}

/*
 * Asks the remote app set service for an ID through the task API. The static initializer ties a
 * client key and AppSetClientFactory into one Api object, which the constructor hands to
 * GoogleApi. getAppSetId then checks the installed service version and either queues a write call
 * run by ConnectListener or fails at once.
 */
package appset.service;

import android.content.Context;

import app.api.Api;
import app.api.ApiException;
import app.api.GoogleApi;
import app.tasks.Task;
import app.tasks.Tasks;
import appset.data.AppSetClient;
import appset.data.AppSetFeatures;
import play.availability.ApiAvailability;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;

public final class AppSetIdClient extends GoogleApi implements AppSetClient {
    private static final Api API;
    private static final Api.ClientBuilder FACTORY;
    private static final Api.ClientKey CLIENT_KEY;
    private final Context context;
    private final ApiAvailability availability;

    static {
        CLIENT_KEY = new Api.ClientKey();
        FACTORY = new AppSetClientFactory();
        API = new Api("AppSet.API", FACTORY, CLIENT_KEY);
    }

    AppSetIdClient(Context context, ApiAvailability availability) {
        super(context, AppSetIdClient.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availability;
    }

    @Override  // appset.data.AppSetClient
    public final Task getAppSetId() {
        // Only an availability code of 0 lets the call go ahead; the version checked is the same
        // one AppSetServiceClient returns from getMinApkVersion.
        if(this.availability.getAvailabilityCodeFor(this.context, 212800000) == 0) {
            return this.doWrite(TaskApiCall.builder().setFeatures(AppSetFeatures.APPSET).run(new ConnectListener(this)).setAutoResolveMissingFeatures(false).setMethodKey(27601).build());
        }
        // Otherwise the task fails with status 17, which AppSetIdFetcher treats as a reason to ask
        // its fallback client.
        return Tasks.forException(new ApiException(new Status(17)));
    }
}

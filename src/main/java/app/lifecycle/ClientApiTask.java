package app.lifecycle;

import com.google.android.gms.common.api.internal.ApiTaskBase;
import com.google.android.gms.common.api.internal.RequestContext;

import play.availability.FeatureVersion;

public abstract class ClientApiTask extends ApiTaskBase {

    public ClientApiTask(int i) {
        super(i);
    }

    /**
     * Lets a task turn down a request context and name the features it needs before it can run.
     */
    public abstract boolean isApplicable(RequestContext req);

    public abstract FeatureVersion[] getRequiredFeatures(RequestContext req);
}

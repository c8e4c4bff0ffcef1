/*
 * Extends zab with two checks per request: whether a task applies, and which feature versions it
 * needs.
 */
package app.lifecycle;

import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zab;

import play.availability.FeatureVersion;

public abstract class ClientApiTask extends zab {

    /**
     * The integer goes to the zab constructor unchanged.
     */
    public ClientApiTask(int i) {
        super(i);
    }

    public abstract boolean isApplicable(GoogleApiManager.zaa req);

    public abstract FeatureVersion[] getRequiredFeatures(GoogleApiManager.zaa req);
}

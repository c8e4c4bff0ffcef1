/*
 * Connects to the remote sign-in service through GmsClient, using this class's descriptor, start
 * action and minimum version. The constructor settles the sign-in options once: null options
 * become the builder's defaults, and any scopes requested in ClientSettings are added to a copy.
 * Those final options feed both getSignInIntent and the signIn request made by
 * RevokeAccessOperation. createServiceInterface returns the binder's local ISignInService when
 * there is one, and a SignInServiceProxy otherwise.
 */
package auth.signin;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzh;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import java.util.Iterator;

public final class SignInClient extends GmsClient {

    private final GoogleSignInOptions signInOptions;

    public SignInClient(Context context,
                        Looper looper,
                        ClientSettings clientSettings,
                        GoogleSignInOptions signInOptions,
                        GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 91, clientSettings, callbacks, listener);
        // Null options fall back to the default built by GoogleSignInOptions.Builder.
        if (signInOptions == null) {
            signInOptions = new GoogleSignInOptions.Builder().build();
        }

        // Scopes are merged only when ClientSettings requests some; otherwise the options stay as
        // given or as defaulted.
        if (!clientSettings.getAllRequestedScopes().isEmpty()) {
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(signInOptions);

            Scope scope;
            // The for loop's update clause calls requestScopes with the scope the body has just
            // read, so each scope is added once.
            for (Iterator iterator = clientSettings.getAllRequestedScopes().iterator(); iterator.hasNext(); builder.requestScopes(scope)) {
                scope = (Scope) iterator.next();
            }

            signInOptions = builder.build();
        }

        // Stored once here, so getSignInOptions and getSignInIntent both see the merged options.
        this.signInOptions = signInOptions;
    }

    public final GoogleSignInOptions getSignInOptions() {
        return signInOptions;
    }

    @Override
    public final int getMinApkVersion() {
        // The minimum Google Play services version that GmsClient accepts for this service.
        return 12451000;
    }

    @Override
    public final boolean providesSignIn() {
        return true;
    }

    @Override
    public final Intent getSignInIntent() {

        Context context = getContext();
        GoogleSignInOptions options = signInOptions;

        return zzh.zzc(context, options);
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
            // In-process, the local object is called directly; across processes, calls are
            // marshalled by SignInServiceProxy.
            return (IInterface) (localInterface instanceof ISignInService ? localInterface : new SignInServiceProxy(binder));
        }
    }

    /**
     * This descriptor must equal the one queried in createServiceInterface.
     */
    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    protected final String getStartServiceAction() {
        // The intent action GmsClient uses to bind the remote service.
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}

package auth.signin;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Iterator;

/**
 * Sign-in service client bound through the "START" action and the ISignInService descriptor.
 */
public final class SignInClient extends f2.h_2 {

    private final GoogleSignInOptions signInOptions;

    public SignInClient(Context context,
                        Looper looper,
                        f2.e_2 clientSettings,
                        GoogleSignInOptions signInOptions,
                        d2.e_2.b_2 callbacks,
                        d2.e_2.c_2 listener) {
        super(context, looper, 91, clientSettings, callbacks, listener);
        // Null options fall back to the default built by GoogleSignInOptions.a_2.
        if (signInOptions == null) {
            signInOptions = new GoogleSignInOptions.a_2().for_();
        }

        // Scopes from clientSettings are merged into a copy of the options. The loop's update
        // clause adds each scope right after it is read.
        if (!clientSettings.case_().isEmpty()) {
            GoogleSignInOptions.a_2 builder = new GoogleSignInOptions.a_2(signInOptions);

            Scope scope;
            for (Iterator iterator = clientSettings.case_().iterator(); iterator.hasNext(); builder.case_(scope)) {
                scope = (Scope) iterator.next();
            }

            signInOptions = builder.for_();
        }

        this.signInOptions = signInOptions;
    }

    public final GoogleSignInOptions getSignInOptions() {
        return signInOptions;
    }

    @Override
    public final int final_() {
        return 12451000;
    }

    @Override
    public final boolean try_() {
        return true;
    }

    @Override
    public final Intent import_() {

        Context context = package__2();
        GoogleSignInOptions options = signInOptions;

        return SignInHelper.getSignInIntent(context, options);
    }

    @Override
    protected final IInterface static_(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
            // A binder in the same process yields its local ISignInService. Otherwise calls go
            // through SignInServiceProxy.
            return (IInterface) (localInterface instanceof ISignInService ? localInterface : new SignInServiceProxy(binder));
        }
    }

    /**
     * This descriptor must equal the one queried in static_.
     */
    @Override
    protected final String interface_() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    protected final String protected_() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}

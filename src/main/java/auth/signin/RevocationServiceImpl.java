package auth.signin;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import play.availability.Constants;

public final class RevocationServiceImpl extends RevocationServiceStub {

    private final Context context;

    public RevocationServiceImpl(Context context) {
        this.context = context;
    }

    /**
     * Both entry points call this first. Any calling UID that is not Google Play services gets a
     * SecurityException.
     */
    private final void checkCallerIsGooglePlayServices() {
        if (!Constants.isGooglePlayServicesUid(context, Binder.getCallingUid())) {
            int caller = Binder.getCallingUid();
            // 52 is only the starting capacity, and the builder grows as needed.
            StringBuilder builder = new StringBuilder(52);
            builder.append("Calling UID ")
                    .append(caller)
                    .append(" is not Google Play services.");

            throw new SecurityException(builder.toString());
        }
    }

    @Override
    public final void revokeAccess() {
        checkCallerIsGooglePlayServices();
        SignInCache cache = SignInCache.getInstance(context);
        GoogleSignInAccount account = cache.getSignInAccount();
        // Without a stored account, the default import_ options are used.
        GoogleSignInOptions options = GoogleSignInOptions.import_;
        if (account != null) {
            options = cache.getSignInOptions();
        }

        d2.e_2 client = (new d2.e_2.a_2(context))
                .new_(u1.a_2.this_, options)
                .else_();

        try {
            // Acts only when case_() reports success. With an account it revokes, otherwise it
            // calls else_().
            if (client.case_().goto_()) {
                if (account != null) {
                    u1.a_2.class_.revokeAccess(client);
                } else {
                    client.else_();
                }
            }
        } finally {
            // Placed in finally so this_() runs even if the calls above throw.
            client.this_();
        }
    }

    @Override
    public final void signOut() {
        checkCallerIsGooglePlayServices();
        SignInManager.getInstance(context).signOut();
    }
}

/*
 * Serves the revocation binder calls, and each call first throws SecurityException for any caller
 * whose UID is not Google Play services. revokeAccess reads the default account from SignInCache
 * and builds a GoogleApiClient for the sign-in API with that account's cached options. It connects
 * while blocking, then revokes access or clears the default account, and it disconnects in every
 * case. signOut hands off to the SignInManager singleton, which wipes the cache and its in-memory
 * account.
 */
package auth.signin;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.GoogleApiClient;

public final class RevocationServiceImpl extends RevocationServiceStub {

    /**
     * Used both for the UID check and to reach the SignInCache and SignInManager singletons.
     */
    private final Context context;

    public RevocationServiceImpl(Context context) {
        this.context = context;
    }

    private final void checkCallerIsGooglePlayServices() {
        if (!GooglePlayServicesUtilLight.isGooglePlayServicesUid(context, Binder.getCallingUid())) {
            int caller = Binder.getCallingUid();
            // 52 is only the builder's initial capacity; a longer message still grows the buffer.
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
        // SignInManager reaches this same singleton, so the lookup sees whatever setSignIn last
        // saved.
        SignInCache cache = SignInCache.getInstance(context);
        GoogleSignInAccount account = cache.getSignInAccount();
        // Without a stored account, the default DEFAULT_SIGN_IN options are used.
        GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;
        if (account != null) {
            options = cache.getSignInOptions();
        }

        // The client is tied to Auth.GOOGLE_SIGN_IN_API with whichever options were chosen above.
        GoogleApiClient client = (new GoogleApiClient.Builder(context))
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();

        try {
            // Acts only when blockingConnect() reports success. With an account it revokes, otherwise it
            // calls clearDefaultAccountAndReconnect().
            if (client.blockingConnect().isSuccess()) {
                if (account != null) {
                    Auth.GoogleSignInApi.revokeAccess(client);
                } else {
                    client.clearDefaultAccountAndReconnect();
                }
            }
        } finally {
            // Placed in finally so disconnect() runs even if the calls above throw.
            client.disconnect();
        }
    }

    @Override
    public final void signOut() {
        checkCallerIsGooglePlayServices();
        SignInManager.getInstance(context).signOut();
    }
}

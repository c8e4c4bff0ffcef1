/*
 * Process-wide holder of the current account and options, which are loaded from SignInCache when
 * the singleton is first built. setSignIn writes to the cache and then to the fields, and signOut
 * wipes the cache and nulls the fields. The instance methods synchronize on the instance and the
 * static methods on the class.
 */
package auth.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInManager {

    private SignInCache cache;
    private static SignInManager instance;
    private GoogleSignInAccount account;
    private GoogleSignInOptions options;

    private SignInManager(Context context) {
        cache = SignInCache.getInstance(context);
        account = cache.getSignInAccount();
        options = cache.getSignInOptions();
    }

    private static synchronized SignInManager getOrCreateInstance(Context context) {
        if (instance == null) {
            instance = new SignInManager(context);
        }

        return instance;
    }

    public static synchronized SignInManager getInstance(Context context) {
        // The application context is passed on, and only the first call's context is used to build
        // the singleton.
        return getOrCreateInstance(context.getApplicationContext());
    }

    public final synchronized void signOut() {
        // clear() drops the whole preferences file, not only the default account.
        cache.clear();
        account = null;
        options = null;
    }

    public final synchronized void setSignIn(GoogleSignInOptions options, GoogleSignInAccount account) {
        cache.saveAccount(account, options);
        this.account = account;
        this.options = options;
    }
}

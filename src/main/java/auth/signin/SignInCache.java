/*
 * Process-wide store of sign-in state in the private SharedPreferences file
 * "com.google.android.gms.signin". The default account id is kept under
 * "defaultGoogleSignInAccount". That account's serialized account and options are kept under
 * "googleSignInAccount:<id>" and "googleSignInOptions:<id>". Every read and edit of the
 * preferences holds prefsLock, and the static instanceLock guards creation of the single instance.
 * Writes use apply(), so the in-memory values change at once and reach disk later.
 */
package auth.signin;

import app.connection.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInCache {

    /**
     * Created lazily by getInstance and never reassigned afterwards.
     */
    private static SignInCache instance;

    private final Lock prefsLock = new ReentrantLock();
    private final SharedPreferences prefs;
    private static final Lock instanceLock = new ReentrantLock();

    SignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * Returns null when no refresh token is stored.
     */
    public String getRefreshToken() {
        return getString("refreshToken");
    }

    public static SignInCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The first caller's application context backs the instance; any context passed
                // later is ignored.
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    protected final String getString(String key) {
        prefsLock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            prefsLock.unlock();
        }
    }

    protected final void putString(String key, String value) {
        prefsLock.lock();
        try {
            prefs.edit().putString(key, value).apply();
        } finally {
            prefsLock.unlock();
        }
    }

    protected final void remove(String key) {
        prefsLock.lock();
        try {
            prefs.edit().remove(key).apply();
        } finally {
            prefsLock.unlock();
        }
    }

    public void clear() {
        prefsLock.lock();
        try {
            // Removes every key in the file, including the refresh token and the entries of all
            // accounts, unlike clearAccount.
            prefs.edit().clear().apply();
        } finally {
            prefsLock.unlock();
        }
    }

    // Builds a per-account preference key of the form "prefix:id".
    private static final String makeKey(String prefix, String id) {
        // A null id becomes "null". For example, makeKey("googleSignInAccount", "42") sizes the
        // builder to 19 + 1 + 2 = 22 and returns "googleSignInAccount:42".
        String idText = String.valueOf(id);
        return new StringBuilder(prefix.length() + 1 + idText.length())
                .append(prefix)
                .append(":")
                .append(id)
                .toString();
    }

    public void saveAccount(GoogleSignInAccount account, GoogleSignInOptions options) {
        Preconditions.checkNotNull(account);
        Preconditions.checkNotNull(options);
        // The account.zab() value serves both as the default pointer and as the id in the
        // per-account keys; the three writes are separate edits, not one transaction.
        putString("defaultGoogleSignInAccount", account.zab());
        Preconditions.checkNotNull(account);
        Preconditions.checkNotNull(options);
        String accountId = account.zab();
        putString(makeKey("googleSignInAccount", accountId), account.zac());
        putString(makeKey("googleSignInOptions", accountId), options.zae());
    }

    public GoogleSignInAccount getSignInAccount() {
        String accountId = getString("defaultGoogleSignInAccount");
        // isEmpty treats both a null id and an empty id as meaning there is no default account.
        if (TextUtils.isEmpty(accountId)) {
            return null;
        } else {
            String returnVal = getString(makeKey("googleSignInAccount", accountId));
            if (returnVal != null) {
                try {
                    // A stored string that zaa cannot parse yields null, the same as a missing
                    // entry.
                    return GoogleSignInAccount.zaa(returnVal);
                } catch (JSONException exception) {
                    return null;
                }
            }
            return null;
        }
    }

    public GoogleSignInOptions getSignInOptions() {
        String string = getString("defaultGoogleSignInAccount");
        if (TextUtils.isEmpty(string)) {
            return null;
        } else {
            // Same lookup as getSignInAccount, but for the options saved beside the account; a
            // missing entry or a JSONException also gives null.
            String returnVal = getString(makeKey("googleSignInOptions", string));
            if (returnVal != null) {
                try {
                    return GoogleSignInOptions.zab(returnVal);
                } catch (JSONException exception) {
                    return null;
                }
            }
            return null;
        }
    }

    public final void clearAccount() {
        String accountId = getString("defaultGoogleSignInAccount");
        // The default pointer is removed even when it held no id. The per-account entries are
        // removed only for a non-empty id, and the entries of other accounts stay.
        remove("defaultGoogleSignInAccount");
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        remove(makeKey("googleSignInAccount", accountId));
        remove(makeKey("googleSignInOptions", accountId));
    }
}

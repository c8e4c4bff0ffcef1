/*
 * Holds the account, scopes, per-API options, package names and sign-in options a client is
 * configured with, built either directly or through the nested Builder. The constructor replaces a
 * null scope set or options map with an empty one, so those getters return non-null values. It
 * also derives expandedScopes as a separate unmodifiable copy of the scopes. After construction
 * only sessionId can change, through setSessionId. GmsClient reads the package name, account and
 * expanded scopes from an instance when it is created.
 */
package app.connection;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Api;
import androidx.collection.ArraySet;
import com.google.android.gms.signin.SignInOptions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ClientSettings{

    private final Account account;
    /**
     * Unmodifiable view over the caller's set: later changes the caller makes to that set show
     * through here, but nobody can change it through this object.
     */
    private final Set scopes;
    /**
     * Copied into a fresh HashSet before wrapping, so unlike scopes it does not follow later
     * changes to the caller's set.
     */
    private final Set expandedScopes;
    private final Map optionsMap;
    private final int gravityForPopups;
    private final View view;
    private final String packageName;
    private final String realClientPackageName;
    private final SignInOptions signInOptions;
    /**
     * The only field that is not final; it stays null until setSessionId is called.
     */
    private Integer sessionId;


    /**
     * @param optionalScope : Scopes, or null for none
     * @param optionsMap : Options keyed by API, or null for none
     * @param realClientPackageName : Package name of client
     * @param signInOptions : Sign-in settings, or null for the default
     */
    public ClientSettings(
                          Account account,
                          Set optionalScope,
                          Map optionsMap,
                          int gravityForPopups,
                          View view,
                          String realClientPackageName,
                          String packageName,
                          SignInOptions signInOptions,
                          boolean visiblePopups) {

        this.account = account;
        this.scopes = optionalScope == null
                ? Collections.EMPTY_SET : Collections.unmodifiableSet(optionalScope);
        // A non-null map is kept as given, not copied or wrapped, so getOptionsMap exposes the
        // caller's own map.
        this.optionsMap = optionsMap == null ? Collections.EMPTY_MAP : optionsMap;
        this.gravityForPopups = gravityForPopups;

        this.view = view;
        this.realClientPackageName = realClientPackageName;
        this.packageName = packageName;
        // A null config falls back to SignInOptions.DEFAULT, so getSignInOptions never returns
        // null.
        this.signInOptions = signInOptions == null ? SignInOptions.DEFAULT : signInOptions;

        // The copy is taken from this.scopes after the null check above, so a null scope argument
        // yields an empty copy here.
        HashSet helperDiffScopes = new HashSet(this.scopes);
        Iterator iter = this.optionsMap.values().iterator();

        while (iter.hasNext()) {
            // Any per-API option entry ends construction with an exception
            Preconditions.checkNotNull(iter.next());
            throw new NullPointerException();
        }

        this.expandedScopes = Collections.unmodifiableSet(helperDiffScopes);
    }

    public final SignInOptions getSignInOptions() {
       return this.signInOptions;
    }

    public Set getExpandedScopes(){
        return this.expandedScopes;
    }

    public final Integer getSessionId() {
        return this.sessionId;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final Map getOptionsMap() {
        return this.optionsMap;
    }

    /**
     * Passes this API's option entry to Preconditions.checkNotNull, then returns the full client
     * scope set no matter which API was asked for.
     */
    public Set getScopesForApi(Api api){
        Preconditions.checkNotNull(this.optionsMap.get(api));
        return this.scopes;
    }

    public final void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public Account getAccount(){
        return this.account;
    }

    public String getRealClientPackageName() {

        return this.realClientPackageName;
    }

    /**
     * Returns null rather than failing when no account was set.
     */
    public String getAccountName(){
        if(this.account != null){
            return account.name;
        }
        return null;
    }

    public Set getScopes() {
        return this.scopes;
    }

    public Account getAccountOrDefault(){
        // Without a configured account, each call creates a new placeholder Account of type
        // com.google, so two calls return different objects.
        return this.account != null ? this.account : new Account("<<default account>>", "com.google");
    }

    public static final class Builder {
        /**
         * Stays null until addScopes is called; build then passes null, which the constructor
         * turns into an empty set.
         */
        private ArraySet scopes;
        private Account account;
        private String packageName;
        private String realClientPackageName;
        private SignInOptions signInOptions;

        public Builder(){
            // Starts at the default so build always passes a value, since no Builder method
            // changes it.
            this.signInOptions = SignInOptions.DEFAULT;
        }

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public final Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public ClientSettings build(){
            // The remaining arguments are fixed: no options map (which becomes empty), gravity 0,
            // no view and visiblePopups false.
            return new ClientSettings(this.account,scopes,null,0,null,
                                      this.realClientPackageName, this.packageName, this.signInOptions, false);
        }

        public Builder setRealClientPackageName(String realClientPackageName){
            this.realClientPackageName = realClientPackageName;
            return this;
        }

        /**
         * The set is created on the first call and grows with each later call; because it is an
         * ArraySet, a scope added twice is stored once.
         */
        public final Builder addScopes(Collection scopes) {
            if(this.scopes == null){
                this.scopes = new ArraySet();
            }
            this.scopes.addAll(scopes);
            return this;
        }

    }



}

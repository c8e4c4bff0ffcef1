/*
 * Base for clients that connect through ApiClient using a ClientSettings. The constructors chain
 * down to the eight-argument one, which wraps the callbacks in the two adapter classes and hands
 * the settings' package name to ApiClient. It also stores the account and the checked expanded
 * scopes. The scope set is fixed at construction through the overridable expandScopes hook.
 * getScopes exposes it only when requiresSignIn is true, while getAllowedScopes always returns it.
 */
package app.connection;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import api.ApiConnection;
import api.ServiceApi;
import app.lifecycle.ConnectionCallback;
import app.lifecycle.ConnectionFailedCallback;

import com.google.android.gms.common.api.Scope;

import play.availability.AvailabilityHelper;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class GmsClient extends ApiClient implements ServiceApi.ApiResult, Connectivity
{

    private final Account account;
    private final Set scopes;

    private final ClientSettings clientSettings;

    protected GmsClient(Context context, Looper looper, int constant, ClientSettings clientSettings, ApiConnection.Callbacks callbacks, ApiConnection.FailedListener failedListener)
    {
        this(context, looper, constant, clientSettings, (ConnectionCallback) callbacks, (ConnectionFailedCallback) failedListener);
    }

    // Only scopes already present in the given set are allowed after expansion
    private final Set checkExpandedScopes(Set set){
        Set expandedSet = this.expandScopes(set);

        Iterator expandedIterator  = expandedSet.iterator();
            while(expandedIterator.hasNext()) {
                Scope scope = (Scope)expandedIterator.next();
                if (!set.contains(scope)) {
                    throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
                }
            }

        return expandedSet;
    }

    @Override
    public Set getScopes(){
        return this.requiresSignIn() ? this.scopes : Collections.EMPTY_SET;
    }

    @Override
    protected final Executor getExecutor(){
        return null;
    }

    @Override
    protected final Set getAllowedScopes(){
        return this.scopes;
    }

    @Override
    public final Account getAccount(){
        return this.account;
    }


    protected final ClientSettings getClientSettings(){
        return this.clientSettings;
    }


    /**
     * This runs from the constructor, so an override executes before the subclass's own fields are
     * initialized and must not depend on them.
     */
    protected Set expandScopes(Set scopes){
        return scopes;
    }

    protected GmsClient(Context context, Looper looper, int constant, ClientSettings clientSettings, ConnectionCallback callbacks, ConnectionFailedCallback failedCallback){
        // Every client built this way binds through the shared ConnectionManager singleton, and
        // both callbacks go through Preconditions.checkNotNull first.
        this(context,looper,ConnectionManager.getInstance(context), AvailabilityHelper.getInstance2(),
             constant, clientSettings, (ConnectionCallback)Preconditions.checkNotNull(callbacks),
             (ConnectionFailedCallback)Preconditions.checkNotNull(failedCallback));
    }

    protected GmsClient(Context context, Looper looper, ConnectionManager cManager, AvailabilityHelper availability, int constant, ClientSettings clientSettings, ConnectionCallback callbacks, ConnectionFailedCallback failedCallback){
        // A null callback is passed on as null rather than wrapped, since this constructor can be
        // called directly without the checks above.
        super(context, looper, cManager, availability,constant, callbacks == null ? null : new ConnectionCallbacksAdapter(callbacks),
              failedCallback == null ? null : new OnConnectionFailedAdapter(failedCallback),
              clientSettings.getPackageName());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();


        this.scopes = this.checkExpandedScopes(clientSettings.getExpandedScopes());

    }
}

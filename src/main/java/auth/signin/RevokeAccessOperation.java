/*
 * A sign-in API call that, when run on a connected SignInClient, sends a signIn request carrying
 * RevokeCallbacks and the client's merged options. Its result is set when onRevokeComplete reports
 * a Status.
 */
package auth.signin;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class RevokeAccessOperation extends SignInOperationBase {
    RevokeAccessOperation(GoogleApiClient client) {
        super(client);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        // A failure Status serves directly as the result, because Status is itself a Result.
        return status;
    }

    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        SignInClient signInClient = (SignInClient) client;
        ((ISignInService) signInClient.getService()).signIn(new RevokeCallbacks(this), signInClient.getSignInOptions());
    }
}

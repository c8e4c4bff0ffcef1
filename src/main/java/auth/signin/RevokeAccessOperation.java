package auth.signin;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class RevokeAccessOperation extends SignInOperationBase {
    RevokeAccessOperation(d2.e_2 client) {
        super(client);
    }

    @Override
    protected final d2.j_2 goto_(Status status) {
        // A failure result is the Status itself, with no wrapping.
        return status;
    }

    @Override
    protected final void native_(d2.a_2.b_2 client) throws RemoteException {
        // The reply arrives through RevokeCallbacks.onRevokeComplete, which completes this
        // operation.
        SignInClient signInClient = (SignInClient) client;
        ((ISignInService) signInClient.volatile_()).signIn(new RevokeCallbacks(this), signInClient.getSignInOptions());
    }
}

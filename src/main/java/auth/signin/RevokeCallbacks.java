/*
 * Completes its RevokeAccessOperation with the Status given to onRevokeComplete; the sign-in and
 * sign-out callbacks keep the throwing defaults of SignInCallbacksBase.
 */
package auth.signin;

import com.google.android.gms.common.api.Status;

final class RevokeCallbacks extends SignInCallbacksBase {
    private final RevokeAccessOperation operation;

    RevokeCallbacks(RevokeAccessOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void onRevokeComplete(Status status) {
        operation.setResult(status);
    }
}

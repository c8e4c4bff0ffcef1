/*
 * Turns incoming binder transactions into IRevocationService calls: code 1 runs revokeAccess and
 * code 2 runs signOut, while any other code returns false to mark it unhandled.
 */
package auth.signin;

import android.os.Parcel;

import location.internal.BinderStub;

public abstract class RevocationServiceStub extends BinderStub implements IRevocationService {

    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel p1, Parcel p2, int methodId) {
        // Neither handled case reads from p1 or writes a reply to p2.
        switch (code) {
            case 1:
                revokeAccess();
                return true;
            case 2:
                signOut();
                return true;
            default:
                return false;
        }
    }
}

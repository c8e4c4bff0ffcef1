package auth.signin;

import android.os.IBinder;
import android.os.Parcel;

import binder.ParcelHelper;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import location.internal.BinderProxyBase;

/**
 * Client side of {@link ISignInService} for the sign-in service in Play services. Its one caller,
 * RevokeAccessOperation, revokes access with it, so the request goes out as transaction 103
 * (revoke access) and the service answers on the callbacks' onRevokeComplete.
 */
final class SignInServiceProxy extends BinderProxyBase implements ISignInService {
    SignInServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    @Override
    public final void signIn(ISignInCallbacks callbacks, GoogleSignInOptions options) {
        Parcel data = this.obtainRequestParcel();
        ParcelHelper.writeInterface(data, callbacks);
        ParcelHelper.writeParcelable(data, options);
        this.transactForParcel(103, data).recycle();
    }
}

package app.connection;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import location.internal.BinderProxyBase;

/**
 * Client side of {@link IAccountAccessor} for a binder in another process: transaction 2 returns
 * the account, preceded by a presence flag.
 */
final class AccountAccessorProxy extends BinderProxyBase implements IAccountAccessor {
    AccountAccessorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public final Account getAccount() throws RemoteException {
        Parcel reply = transactForParcel(2, obtainRequestParcel());
        Account account = reply.readInt() == 0 ? null : Account.CREATOR.createFromParcel(reply);
        reply.recycle();
        return account;
    }
}

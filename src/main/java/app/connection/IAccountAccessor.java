package app.connection;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import location.internal.BinderStub;

/**
 * Interface provided by a {@link IBinder} that allows access to an
 * {@linkplain Account}.
 */
public interface IAccountAccessor extends IInterface {

    /**
     * Returns the {@link Account}.
     *
     * @return An {@link Account}.
     *
     * @throws RemoteException if an error occurred while retrieving the account.
     */
    Account getAccount() throws RemoteException;

    abstract class Stub extends BinderStub implements IAccountAccessor {

        public static IAccountAccessor asInterface(IBinder binder) {
            if (binder == null) return null;

            final IInterface localInterface =
                    binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");

            return localInterface instanceof IAccountAccessor
                    ? (IAccountAccessor) localInterface
                    : new AccountAccessorProxy(binder);
        }

        protected Stub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }
    }
}

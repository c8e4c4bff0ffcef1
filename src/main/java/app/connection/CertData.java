/*
 * Binder interface through which a remote side is asked for a version number and a certificate
 * wrapped as an IObjectWrapper.
 */
package app.connection;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CertData extends IInterface {
	int getVersion() throws RemoteException;

	IObjectWrapper getCertificate() throws RemoteException;
}

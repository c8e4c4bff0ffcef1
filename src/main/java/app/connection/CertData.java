package app.connection;

import android.os.IInterface;
import wrapper.IObjectWrapper;

/**
 * getVersion and getCertificate answer transaction codes 2 and 1 in CertDataStub.
 */
public interface CertData extends IInterface {
	int getVersion();

	IObjectWrapper getCertificate();
}

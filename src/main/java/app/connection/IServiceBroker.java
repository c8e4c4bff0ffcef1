/*
 * Binder interface that takes a GetServiceRequest plus the ICallbacks to report to.
 */
package app.connection;

import android.os.IInterface;

public interface IServiceBroker extends IInterface {

    void getService(ICallbacks callbacks,
            GetServiceRequest request);

}

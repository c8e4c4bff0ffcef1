/*
 * Callback interface that receives a status code with a binder and either a GetServiceResponse or
 * a Bundle, or with a Bundle alone.
 */
package app.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface ICallbacks extends IInterface {

    void onPostInitComplete(int statusCode, IBinder connectionData, GetServiceResponse response);

    void onPostInitWithBundle(int statusCode,
            IBinder connectionData, Bundle response);

    void onStatus(int statusCode, Bundle bundle);

}

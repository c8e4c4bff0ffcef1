/*
 * Binder callback interface that receives a StatusResult.
 */
package location.internal;

import android.os.IInterface;

public interface FusedLocationCallback extends IInterface {
    void onResult(StatusResult result);
}

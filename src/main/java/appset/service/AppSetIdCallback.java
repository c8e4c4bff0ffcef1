/*
 * Callback through which the remote service hands back a status together with the app set ID info.
 */
package appset.service;

import android.os.IInterface;

import appset.data.AppSetIdInfo;

import com.google.android.gms.common.api.Status;

public interface AppSetIdCallback extends IInterface {
    void onResult(Status status, AppSetIdInfo appSetIdInfo);
}

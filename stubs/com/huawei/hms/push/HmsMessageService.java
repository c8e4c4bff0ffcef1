// Stand-in for Huawei HMS Push Kit's HmsMessageService (HMS is not served on Maven Central): the
// members the app's push service overrides. A new token given to onNewToken becomes the token that
// HmsInstanceId.getToken answers, as the push kit keeps the device's one current token.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.huawei.hms.aaid.HmsInstanceId;

public class HmsMessageService extends Service {

    public void onNewToken(String token) {
        if (token != null)
            HmsInstanceId.getInstance(this).setToken(token);
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for Huawei HMS's HmsInstanceId (HMS is not served on Maven Central): the device's push
// token. The push kit hands a new token to HmsMessageService.onNewToken, which keeps it here; until
// then the device gets one random token, kept in the app's preferences.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class HmsInstanceId {

    private final SharedPreferences prefs;

    private HmsInstanceId(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hms_push_token", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) {
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            setToken(token);
        }
        return token;
    }

    public void setToken(String token) {
        prefs.edit().putString("token", token).apply();
    }
}

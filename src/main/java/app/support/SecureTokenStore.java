/*
 * Stores tokens and other values encrypted in the "push_client_self_info" preferences file,
 * encrypting with SecureDataCipher on save and decrypting on read. getToken and saveToken key each
 * token by app ID, fall back to the shared key "token_info_v2" when the ID is empty, and delegate
 * to getSecureData and saveSecureData. Errors are logged and turned into an empty string or false
 * rather than thrown.
 */
package app.support;

import android.content.Context;
import android.text.TextUtils;

import app.crypto.SecureDataCipher;
import app.storage.PreferencesStore;

import com.huawei.hms.support.log.HMSLog;

public class SecureTokenStore extends PreferencesStore {
    private static final String TAG;
    private Context context;

    static {
        TAG = "j";
    }

    private SecureTokenStore(Context context) {
        super(context, "push_client_self_info");
        this.context = context;
    }

    public static SecureTokenStore getInstance(Context context) {
        // Each call builds a new instance over the same preferences file; nothing is cached.
        return new SecureTokenStore(context);
    }

    public String getSecureData(String key) {
        String securelyData = "";
        // A null or empty key returns the empty string without touching storage.
        if (TextUtils.isEmpty(key)) {
            return securelyData;
        }
        try {
            // Any exception from reading or decrypting the stored value is logged and yields the
            // empty string.
            return SecureDataCipher.decrypt(this.context, getString(key));
        } catch (Exception e) {
            HMSLog.e(TAG, "getSecureData" + e.getMessage());
            return securelyData;
        }
    }

    public boolean saveSecureData(String key, String data) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            return saveString(key, SecureDataCipher.encrypt(this.context, data));
        } catch (Exception e) {
            HMSLog.e(TAG, "saveSecureData" + e.getMessage());
            return false;
        }
    }

    public String getToken(String appID) {
        String token = "";
        try {
            if (TextUtils.isEmpty(appID)) {
                return getSecureData("token_info_v2");
            }
            return getSecureData(appID);
        } catch (Exception e) {
            HMSLog.e(TAG, "getSecureData" + e.getMessage());
            return token;
        }
    }

    public boolean saveToken(String appID, String token) {
        try {
            if (TextUtils.isEmpty(appID)) {
                return saveSecureData("token_info_v2", token);
            }
            return saveSecureData(appID, token);
        } catch (Exception e) {
            HMSLog.e(TAG, "saveSecureData" + e.getMessage());
            return false;
        }
    }
}

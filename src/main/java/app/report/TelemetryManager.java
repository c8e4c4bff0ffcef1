/*
 * Process-wide helper that resolves the app key and secret, reads stored values and settings,
 * builds identifier entries and supplies a persistent device UUID. Call init with a Context before
 * the methods that read preferences. Only the first init call sets the context; later calls are
 * ignored.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.UUID;

public class TelemetryManager {
    private static TelemetryManager instance = null;

    public static TelemetryManager getInstance() {
        synchronized (TelemetryManager.class) {
            if (instance == null) {
                instance = new TelemetryManager();
            }
            return instance;
        }
    }

    private Context context;

    /**
     * Returns two empty strings when credentials are disabled for this app and version. Otherwise
     * it reuses the key and secret in ConfigRegistry's CredentialStore when both are non-empty. If
     * not, it loads them through CredentialLoader and stores whatever it gets back for the next
     * call.
     */
    public Pair resolveKeys(String sdkAppid, String sdkVersion) {
        if (ReportConfig.isCredentialEnabled(sdkAppid, sdkVersion)) {
            String appKey = ConfigRegistry.getInstance().getStorage().getAppKey();
            String appSecret = ConfigRegistry.getInstance().getStorage().getAppSecret();
            if (!TextUtils.isEmpty(appKey)
                    && !TextUtils.isEmpty(appSecret)) {
                return new Pair(appKey, appSecret);
            }
            Pair<String, String> pair = CredentialLoader.load(context);
            ConfigRegistry.getInstance().getStorage().setAppKey(pair.first);
            ConfigRegistry.getInstance().getStorage().setAppSecret(pair.second);
            return pair;
        } else {
            return new Pair<String, String>("","");
        }

    }

    public void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }

    public String readStoredValue(String appId, String transId) {
        return ValueStore.getStoredValue(appId, transId);
    }

    public String readPreference(String tag, String from) {
        return SettingsReader.readPreference(context, tag, from);
    }

    public RequestEntry createEntry(String appId, String transId) {
		return new PreferenceSource(appId, transId).createEntry(context);
    }

    public String readSetting(String appId, String transId) {
        return SettingsReader.readSetting(context, appId, transId);
    }

    public String readCachedValue(String tag, String from) {
        return ValueStore.getCachedValue(tag, from);
    }

    /**
     * Returns an empty string when disabled. It looks first in the in-memory cache, then in the
     * "global_v2" preference. If both are empty it makes a fresh dashless random UUID and writes
     * it back. Whichever value it ends with is put in the ConstantsProvider cache.
     */
    public String getUuid(boolean enabled) {
        if (!enabled) return "";

        String uuid = ConstantsProvider.getCachedUuid();
        if (TextUtils.isEmpty(uuid)) { // 判断内存缓存
            uuid = PreferenceStore.getString(context,"global_v2", "uuid", "");
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString().replace("-", "");
                PreferenceStore.putString(context,"global_v2", "uuid", uuid);
            }
            ConstantsProvider.setCachedUuid(uuid);
        }
        return uuid;
    }

    private static class PreferenceSource extends IdentifierProvider {

        String tag, from;

        public PreferenceSource(String tag, String from) {
            this.tag = tag;
            this.from = from;
        }

        @Override
        public int getFlags() {
            // Builds a bit mask from three switches: high is 4, middle is 2 and low is 1. For
            // example, high and low enabled give 5.
            int flags = 0;
            flags |= ReportConfig.isHighFlagEnabled(tag, from) ? 0x0004 : 0;
            flags |= ReportConfig.isMiddleFlagEnabled(tag, from) ? 0x0002 : 0;
            flags |= ReportConfig.isLowFlagEnabled(tag, from) ? 0x0001 : 0;
            return flags;
        }

        @Override
        public String getDeviceId() {
            return ReportConfig.getDeviceId(tag, from);
        }

        @Override
        public String getVersion() {
            return ReportConfig.getVersion(tag, from);
        }

        @Override
        public String getChannel() {
            return ReportConfig.getChannel(tag, from);
        }

        @Override
        public String transformValue(String value) {
            return ids.IdGenerator.generate(value);
        }
    }

}

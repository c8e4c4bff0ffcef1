/*
 * Mutable settings bean held by each StreamConfig. autoUpload, encrypted and debugMode have
 * setters. wifiOnly, region, appKey, appSecret and channel have getters only and start as false or
 * null. The StreamConfig copy constructor shares one instance between the copy and its origin.
 */
package app.report;

public class AppSettings {
    private boolean autoUpload;
    private boolean wifiOnly;
    private String region;
    private boolean encrypted;
    private boolean debugMode;

    private String appKey;
    private String appSecret;
    private String channel;


    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public String getRegion() {
        return region;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }
}

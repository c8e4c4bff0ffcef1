/*
 * Mutable per-stream reporting settings, read and updated through ConfigAccessor: endpoint
 * strings, batch limits, on/off switches, free-form properties, a timeout and an AppSettings
 * object. url, label and endpoint start as null, so their getters can return null. prefix, suffix,
 * title and tag start empty.
 */
package app.report;

import java.util.Map;

public class StreamConfig {
    /**
     * enabled and compress are stored and copied, but ConfigAccessor reads neither of them.
     */
    private boolean enabled;

    private String url;
    private String label;
    private String prefix = "";
    private String suffix = "";
    private String title = "";
    private String tag = "";
    private boolean compress;

    /**
     * These defaults of 10 and 7 are also ConfigAccessor's fallbacks when no config exists.
     */
    private int maxCount = 10;
    private int retryCount = 7;

    /**
     * active and upload default to true, so a new config reports unless it is switched off; debug
     * defaults to false.
     */
    private boolean active = true;
    private boolean upload = true;
    private boolean debug = false;

    private String endpoint;

    private AppSettings settings = new AppSettings();

    private Map properties;
    /**
     * Zero until ConfigAccessor.setTimeout writes a value through the registry.
     */
    private long timeout = 0;

    public StreamConfig() {
    }

    public long getTimeout() {
        return timeout;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setProperties(Map properties) {
        this.properties = properties;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public boolean isActive() {
        return active;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public String getLabel() {
        return label;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getTag() {
        return tag;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public AppSettings getSettings() {
        return settings;
    }

    public Map getProperties() {
        return properties;
    }

    public String getSuffix() {
        return suffix;
    }

    public boolean isCompress() {
        return compress;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Copies the origin field by field through the setters, and origin must not be null. settings
     * is assigned by reference, so copy.getSettings().setDebugMode(true) also changes the origin's
     * settings.
     */
    public StreamConfig(final StreamConfig origin) {

        this.settings = origin.settings;

        this.setEnabled(origin.enabled);
        this.setUrl(origin.url);
        this.setLabel(origin.label);
        this.setPrefix(origin.prefix);
        this.setSuffix(origin.suffix);

        this.setTitle(origin.title);
        this.setTag(origin.tag);
        this.setCompress(origin.compress);
        this.setMaxCount(origin.maxCount);
        this.setRetryCount(origin.retryCount);
        this.setActive(origin.active);
        this.setUpload(origin.upload);
        this.setDebug(origin.debug);

        // The map reference is shared, not cloned, so a key put through either config's
        // getProperties appears in both.
        this.setProperties(origin.properties);
        this.setEndpoint(origin.endpoint);
        this.setTimeout(origin.timeout);
    }

}

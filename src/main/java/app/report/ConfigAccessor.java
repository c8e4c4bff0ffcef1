/*
 * Static read and write helpers for the StreamConfig registered under a tag and a source name.
 * Every method first calls findConfig, which gets the tag's container from ConfigRegistry and then
 * the per-source config. When nothing is found, each getter returns a fixed fallback instead of
 * failing: an empty string, 0, 10, 7, null for properties, false for isDebug, or true for the two
 * switches.
 */
package app.report;

import java.util.Map;

public abstract class ConfigAccessor {
    public static String getTitle(String tag, String from) {
        StreamConfig config = findConfig(tag, from);
        return config != null ? config.getTitle() : "";
    }

    public static boolean isActive(String tag, String from) {
        StreamConfig config = findConfig(tag, from);
        // A missing config counts as active, so a tag with no registration is not switched off.
        return config == null
                || config.isActive();
    }

    /**
     * Returns null when the tag is unregistered. For the source "alltype" it prefers the "oper"
     * entry and falls back to "maint": a container holding only "maint" yields that config. Any
     * other source is looked up by its own name.
     */
    private static StreamConfig findConfig(String tag, String from) {
        IncludedPanelBinding configContainer = ConfigRegistry.getInstance().getConfig(tag);
        if (configContainer != null) {
            if ("alltype".equals(from)) {
                StreamConfig cfg = configContainer.getConfig("oper");
                return cfg == null ? configContainer.getConfig("maint") : cfg;
            } else {
                return configContainer.getConfig(from);
            }
        }
        return null;
    }

    public static Map getProperties(String tag, String from) {
        StreamConfig streamConfig = findConfig(tag, from);
        return streamConfig != null
                ? streamConfig.getProperties()
                : null;
    }

    public static long getTimeout(String tag, String from) {
        StreamConfig streamConfig = findConfig(tag, from);
        return streamConfig != null
                ? streamConfig.getTimeout()
                : 0;
    }

    public static String getUrl(String tag, String from) {
        StreamConfig config = findConfig(tag, from);
        return config != null
                ? config.getUrl()
                : "";
    }

    public static int getMaxCount(String tag, String from) {
        StreamConfig config = findConfig(tag, from);
        // The fallback of 10 matches StreamConfig's own default for maxCount.
        return config != null
                ? config.getMaxCount()
                : 10;
    }

    /**
     * Does nothing when no config exists, so a timeout set before the tag is registered is not
     * kept.
     */
    public static void setTimeout(String tag, String from, long timeout) {
        StreamConfig config = findConfig(tag, from);
        if (config != null) {
            config.setTimeout(timeout);
        }
    }

    public static boolean isDebug(String tag, String from) {
        StreamConfig config = findConfig(tag, from);
        return config != null && config.isDebug();
    }

    public static String getTag(String tag, String from) {
        StreamConfig config = findConfig(tag, from);
        return config != null ? config.getTag() : "";
    }

    public static boolean isUpload(String tag, String from) {
        StreamConfig config = findConfig(tag, from);
        // As with isActive, an unknown tag defaults to uploading.
        return config == null
                || config.isUpload();
    }

    public static String getPrefix(String tag, String from) {
        StreamConfig config = findConfig(tag, from);
        return config != null
                ? config.getPrefix()
                : "";
    }

    public static String getLabel(String tag, String from) {
        StreamConfig config = findConfig(tag, from);
        return config != null
                ? config.getLabel()
                : "";
    }

    public static String getSuffix(String tag, String from) {
        StreamConfig config = findConfig(tag, from);
        return config != null ? config.getSuffix() : "";
    }

    public static int getRetryCount(String tag, String from) {
        StreamConfig config = findConfig(tag, from);
        // The fallback of 7 matches StreamConfig's default retryCount.
        return config != null ? config.getRetryCount() : 7;
    }

    public static String getEndpoint(String tag, String from) {
        StreamConfig config = findConfig(tag, from);
        return config != null ? config.getEndpoint() : "";
    }
}

/*
 * Static gate between the public facade and the ReportHandler from ReportCore. Each call fetches
 * the handler lazily and drops the request if there is no handler or ReportSwitch does not allow
 * reporting; only then does it forward. initialize checks only that a handler exists, not the
 * switch.
 */
package app.report;

import android.content.Context;

import java.util.LinkedHashMap;

public abstract class TelemetryDelegate {
    private static ReportHandler handler;

    public static void recordRange(int type, String tag, LinkedHashMap range) {
        if (getHandler() != null) {
            if (ReportSwitch.getInstance().isAllowed()) {
                // Only types 0 and 1 are accepted; type 2, for example, is logged as a warning and
                // dropped.
                if ((type == 1) || (type == 0)) {
                    handler.recordRange(type, tag, range);
                } else {
                    Logger2.warn("hmsSdk", "Data type no longer collects range." + "type: " + type);
                }
            }
        }
    }

    public static boolean isEnabled() {
        return ReportCore.getInstance().isEnabled();
    }

    /**
     * Caches the first non-null handler; while ReportCore returns null, each call asks it again.
     */
    private static synchronized ReportHandler getHandler() {
        if (handler == null) {
            handler = ReportCore.getInstance().getHandler();
        }
        return  handler;
    }

    public static void trimData() {
        if (getHandler() != null) {
            if (ReportSwitch.getInstance().isAllowed()) {
                handler.trim(-1);
            }
        }
    }

    public static void recordData(int type, String tag, LinkedHashMap data) {
        if (getHandler() != null) {
            if (ReportSwitch.getInstance().isAllowed()) {
                if ((type == 1) || (type == 0)) {
                    handler.recordData(type, tag, data);
                } else {
                    Logger2.warn("hmsSdk", "Data type no longer collects range." + "type: " + type);
                }
            }
        }
    }

    public static void initialize(Context context, String appKey, String appSecret) {
        if (getHandler() != null) {
            handler.initialize(context, appKey, appSecret);
        }
    }
}

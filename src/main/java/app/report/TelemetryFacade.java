package app.report;

import android.content.Context;

import java.util.LinkedHashMap;

/**
 * Static entry points that forward to TelemetryDelegate or ReportScheduler; holds no state of its
 * own.
 */
public abstract class TelemetryFacade {

    /**
     * 采集数据
     *
     * @param type  数据类型，仅支持0和1
     * @param event 标识
     * @param data  采集的数据
     */
    public static void recordData(int type, String event, LinkedHashMap data) {
        // The delegate drops types other than 0 and 1 with a warning, and drops everything while
        // reporting is not allowed.
        TelemetryDelegate.recordData(type, event, data);
    }

    /**
     * 初始化SDK的上下文信息（包括appKey、appSecret）。
     *
     * @param context   Context
     * @param appKey    appKey
     * @param appSecret appSecret
     */
    public static void initialize(Context context, String appKey, String appSecret) {
        TelemetryDelegate.initialize(context, appKey, appSecret);
    }

    /**
     * 手动触发上报。
     */
    public static void flush() {
        ReportScheduler.flush();
    }

    public static void reset() {
        // Goes through the delegate, which calls trim(-1) only when a handler exists and reporting
        // is allowed.
        TelemetryDelegate.trimData();
    }

    /**
     * 查询数据上报开关状态
     *
     * @return true-上报开关开启，false-上报开关关闭
     */
    public static boolean isEnabled() {
        return TelemetryDelegate.isEnabled();
    }

    /**
     * 采集范围类数据
     *
     * @param type  数据类型，仅支持0和1
     * @param tag   标识
     * @param range 采集的范围
     */
    public static void recordRange(int type, String tag, LinkedHashMap range) {
        TelemetryDelegate.recordRange(type, tag, range);
    }

    /**
     * 配置上报参数，同一个采集地址同时用于类型0和类型1。
     */
    public static void configure(Context context, boolean debug, boolean upload, boolean compression, String collectUrl, String tag) {
        // Types 0 and 1 get the same collect URL; settings are chained and applied once at the
        // end.
        new TelemetryConfigurator(context).setDebug(debug).setUpload(upload).setCompression(compression).setCollectUrl(0, collectUrl).setCollectUrl(1, collectUrl).setTag(tag).apply();
    }
}

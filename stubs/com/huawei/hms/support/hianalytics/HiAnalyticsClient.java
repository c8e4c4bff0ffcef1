// Stand-in for Huawei HMS's HiAnalyticsClient (HMS is not served on Maven Central): an analytics
// service, so entry and exit reports are only written to the log; entry hands out a new
// transaction id that the exit report repeats.
package com.huawei.hms.support.hianalytics;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public final class HiAnalyticsClient {
    private static final String TAG = "HiAnalyticsClient";

    private HiAnalyticsClient() {
    }

    public static String reportEntry(Context context, String serviceType, int version) {
        String transactionId = UUID.randomUUID().toString();
        Log.i(TAG, "entry " + serviceType + " " + transactionId + " v" + version);
        return transactionId;
    }

    public static void reportExit(Context context, String serviceType, String transactionId, int statusCode,
                                  int errorCode, int version) {
        Log.i(TAG, "exit " + serviceType + " " + transactionId + " status " + statusCode + " error " + errorCode
                + " v" + version);
    }
}

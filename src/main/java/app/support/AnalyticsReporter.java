/*
 * Static wrappers that send entry and exit events to the analytics client, each passing the same
 * fixed number as the last argument.
 */
package app.support;

import android.content.Context;

import app.common.OperationResult;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;

public abstract class AnalyticsReporter {
    public static void reportExitWithResult(Context context, String serviceType, String transactionId, OperationResult r) {
        // Success exits report the SUCCESS status code together with the operation's own result
        // code; reportSuccessExit does the same with a raw int.
        HiAnalyticsClient.reportExit(context, serviceType, transactionId, Status.SUCCESS.getStatusCode(), r.getResultCode(), 61100100);
    }

    public static String reportEntry(Context context, String tag) {
        return HiAnalyticsClient.reportEntry(context, tag, 61100100);
    }

    public static void reportErrorExit(Context context, String serviceType, ResponseErrorCode result) {
        // Error exits take the transaction id, status code and error code all from the response
        // error object rather than from the caller.
        HiAnalyticsClient.reportExit(context, serviceType, result.getTransactionId(), result.getStatusCode(), result.getErrorCode(), 61100100);
    }

    public static void reportSuccessExit(Context context, String serviceType, String transactionId, int resultCode) {
        HiAnalyticsClient.reportExit(context, serviceType, transactionId, Status.SUCCESS.getStatusCode(), resultCode, 61100100);
    }
}

// Stand-in for Huawei HMS's common.internal.ResponseErrorCode (HMS is not served on Maven
// Central): the error result of an HMS call, with the members the app/support copy reads.
package com.huawei.hms.common.internal;

public class ResponseErrorCode {
    private final int statusCode;
    private final int errorCode;
    private final String transactionId;

    public ResponseErrorCode(int statusCode, int errorCode, String transactionId) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.transactionId = transactionId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getTransactionId() {
        return transactionId;
    }
}

// Stand-in for Huawei HMS's api.client.Status (HMS is not served on Maven Central): the members
// the app/support copy calls.
package com.huawei.hms.support.api.client;

public final class Status {
    public static final Status SUCCESS = new Status(0);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

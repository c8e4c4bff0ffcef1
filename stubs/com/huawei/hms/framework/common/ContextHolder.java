// Stand-in for Huawei HMS framework-common's ContextHolder (HMS is not served on Maven Central):
// the application context the HMS SDK registers when it starts. No HMS SDK starts in this app,
// so none is held and callers fall back to the context they were given.
package com.huawei.hms.framework.common;

import android.content.Context;

public final class ContextHolder {
    private static volatile Context appContext;

    private ContextHolder() {
    }

    public static Context getAppContext() {
        return appContext;
    }
}

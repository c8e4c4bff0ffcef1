// Stand-in for Huawei HMS framework-common's Logger (HMS is not served on Maven Central):
// the members the GRS copy calls, writing to android.util.Log.
package com.huawei.hms.framework.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    // Messages use %s placeholders; without arguments the text is logged as is.
    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(format, args);
    }
}

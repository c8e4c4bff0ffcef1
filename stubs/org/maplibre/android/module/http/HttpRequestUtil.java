/* Stand-in for MapLibre Android's HttpRequestUtil (org.maplibre.android), a native map renderer that cannot
   load on the JVM: holds the OkHttp client the map would fetch its tiles and styles with. */
package org.maplibre.android.module.http;

import okhttp3.OkHttpClient;

public final class HttpRequestUtil {
    private static OkHttpClient client = new OkHttpClient();

    private HttpRequestUtil() {
    }

    public static void setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient != null ? okHttpClient : new OkHttpClient();
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }
}

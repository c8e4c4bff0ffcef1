/*
 * Picks which request callable to build for a service lookup by reading the version marker in the
 * URL path, passing the same URL, retry count, config, context, service name and base info into
 * it. createTask returns null when the URL is empty or its path carries neither marker. Only the
 * POST variant also receives the PrefStore.
 */
package grs.task;

import android.content.Context;
import android.net.Uri;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import grs.cache.PrefStore;

import java.util.concurrent.Callable;

public class GrsRequestTask {
    private final String url;
    protected GrsListener listener;
    private final int retryCount;
    private final GrsConfig config;
    private final Context context;
    private final String serviceName;
    private final GrsBaseInfo baseInfo;
    private final PrefStore callback;
    public GrsRequestTask(String url, int retryCount, GrsConfig config, Context context, String serviceName, GrsBaseInfo baseInfo,
                          PrefStore callback) {
        this.url = url;
        this.config = config;
        this.retryCount = retryCount;
        this.context = context;
        this.serviceName = serviceName;
        this.baseInfo = baseInfo;
        this.callback = callback;
    }
    // The API version in the URL path decides between GET ("1.0") and POST ("2.0") requests.
    private RequestType resolveRequestType() {
        // An empty URL returns before parsing, so no task is built.
        if (url.isEmpty()) {
            return RequestType.GRSDEFAULT;
        }
        String path = extractPath(url);
        // This is a plain substring test, so a path such as "/v1.0/x" matches. Because "1.0" is
        // tested first, a path containing both markers gives GET.
        if (path.contains("1.0")) {
            return RequestType.GRSGET;
        }
        if (path.contains("2.0")) {
            return RequestType.GRSPOST;
        }
        return RequestType.GRSDEFAULT;
    }
    private String extractPath(String url) {
        return Uri.parse(url).getPath();
    }
    public Callable createTask() {
        // Null tells the caller that no request can be built for this URL.
        if (RequestType.GRSDEFAULT.equals(resolveRequestType())) {
            return null;
        }
        if (RequestType.GRSGET.equals(resolveRequestType())) {
            return new GrsGetRequestTask(url, retryCount, config, context, serviceName, baseInfo);
        }
        // Only the POST task is handed the PrefStore.
        return new GrsPostRequestTask(url, retryCount, config, context, serviceName, baseInfo, callback);
    }
    public String getUrl() {
        return url;
    }
    public int getRetryCount() {
        return retryCount;
    }
    public Context getContext() {
        return context;
    }
    public String getServiceName() {
        return serviceName;
    }
    public PrefStore getBaseInfo() {
        return callback;
    }
    public GrsConfig getConfig() {
        return config;
    }
    private enum RequestType {
        GRSPOST,
        GRSGET,
        GRSDEFAULT
    }
}

/*
 * Keeps a route strategy that reads local route configuration from the brand's assets, and
 * registers each instance in a static map so callers can find it by package name and GRS base
 * info. Lookups through getUrl and getUrlMap run under one static lock. When a lookup finds
 * nothing and the strategy allows it, the configuration is reloaded once with forceReload set, the
 * strategy's cache for that info is cleared, the proxy is registered again and the lookup is
 * retried.
 */
package grs.local;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.AssetsUtil;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import grs.cache.GrsCache;
import grs.config.RouteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LocalManagerProxy {
    private RouteStrategy strategy;
    /**
     * Keyed by package name followed by uniqueCode(), so a new instance with the same key replaces
     * the earlier one.
     */
    private static final Map<String, LocalManagerProxy> proxies = new ConcurrentHashMap(16);
    private static final Object lock = new Object();

    /**
     * init runs before registration, so getProxy only returns a proxy whose strategy is already
     * built.
     */
    public LocalManagerProxy(Context context, GrsBaseInfo grsBaseInfo, boolean forceReload) {
        init(context, forceReload);
        proxies.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
    }

    public static LocalManagerProxy getProxy(String packageName, GrsBaseInfo grsBaseInfo) {
        return proxies.get(packageName + grsBaseInfo.uniqueCode());
    }

    /**
     * Does nothing when no proxy is registered for this package and info.
     */
    public static void clearServices(Context context, GrsBaseInfo grsBaseInfo) {
        LocalManagerProxy proxy = getProxy(context.getPackageName(), grsBaseInfo);
        if (proxy != null) {
            Logger.i("LocalManagerProxy", "appGrs is not null and clear services.");
            synchronized (lock) {
                proxy.strategy.clearServices();
            }
        }
    }

    public Set<String> getServices() {
        return this.strategy.getServices();
    }

    public RouteConfig getConfig() {
        return this.strategy.getConfig();
    }

    /**
     * A null asset listing becomes an empty list, so each contains check below is false. The
     * default AppRouteStrategy(false, forceReload) is used only when neither other branch replaces
     * it.
     */
    public void init(Context context, boolean forceReload) {
        List asList;
        String[] list = AssetsUtil.list(context, GrsApp.getInstance().getBrand(""));
        if (list == null) {
            asList = new ArrayList();
        } else {
            asList = Arrays.asList(list);
        }
        String appConfigName = GrsApp.getInstance().getAppConfigName();
        Logger.i("LocalManagerProxy", "appConfigName is: " + appConfigName);
        this.strategy = new AppRouteStrategy(false, forceReload);
        // Either the app config asset or a non-empty config name selects the app strategy, for
        // example a set name with no app JSON in the assets.
        if (asList.contains("grs_app_global_route_config.json") || !TextUtils.isEmpty(appConfigName)) {
            this.strategy = new AppRouteStrategy(context, appConfigName, forceReload);
        }
        // Fall back to the SDK route config when the app config could not be loaded
        if (!this.strategy.isLoaded() && asList.contains("grs_sdk_global_route_config.json")) {
            this.strategy = new SdkRouteStrategy(context, forceReload);
        }
        // loadConfig runs on whichever strategy was chosen last, with the full asset name list.
        this.strategy.loadConfig(context, asList);
    }

    public String getUrl(Context context, GrsCache grsCache, GrsBaseInfo grsBaseInfo, String serviceName, String key, boolean refresh) {
        String url;
        synchronized (lock) {
            url = this.strategy.getUrl(context, grsCache, grsBaseInfo, serviceName, key, refresh);
            // Reload the local configuration once and retry when nothing was found
            if (TextUtils.isEmpty(url) && this.strategy.shouldReload()) {
                // init replaces this.strategy, so the retry below queries the freshly loaded
                // strategy. Because the lock is held, other getUrl or getUrlMap calls wait until
                // the reload finishes.
                init(context, true);
                clearCache(grsBaseInfo);
                proxies.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
                url = this.strategy.getUrl(context, grsCache, grsBaseInfo, serviceName, key, refresh);
            }
        }
        return url;
    }

    public void clearCache(GrsBaseInfo grsBaseInfo) {
        this.strategy.clearCache(grsBaseInfo);
    }

    public Map<String, String> getUrlMap(Context context, GrsCache grsCache, GrsBaseInfo grsBaseInfo, String serviceName, boolean refresh) {
        Map<String, String> map;
        synchronized (lock) {
            map = this.strategy.getUrlMap(context, grsCache, grsBaseInfo, serviceName, refresh);
            // Reload the local configuration once and retry when nothing was found
            if ((map == null || map.isEmpty()) && this.strategy.shouldReload()) {
                init(context, true);
                clearCache(grsBaseInfo);
                proxies.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
                map = this.strategy.getUrlMap(context, grsCache, grsBaseInfo, serviceName, refresh);
            }
        }
        return map;
    }
}

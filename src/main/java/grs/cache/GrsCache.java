/*
 * Caches service URL maps per base-info key on two levels. In memory, resultCache holds the
 * decoded maps and timeCache their expire times. These are persisted in primaryStore under the
 * key, key+"time" and key+"ETag". load copies the persisted state into memory, and get serves a
 * service's map while setting a FetchState. Both ask the requester, with which the cache registers
 * itself, for a fresh copy when the expire time has passed. updateFromResponse writes replies
 * back, and invalidate clears a key.
 */
package grs.cache;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import grs.task.GrsResponse;
import grs.task.IncludedHeaderBinding;

import grscodec.ValueCodec;
import grsrequest.GrsRequest;
import grstime.TimeChecker;

public class GrsCache {
    private static final String TAG = "a";
    /**
     * Passed along with every refresh request.
     */
    private final PrefStore secondaryStore;
    // stores all the keys
    private final Map resultCache = new ConcurrentHashMap(16);
    // stores all the keys and their expiration time
    private final Map timeCache = new ConcurrentHashMap(16);
    private final PrefStore primaryStore;
    private final IncludedHeaderBinding requester;

    /**
     * class constructor
     *
     * @param pref       for primary store
     * @param backStore  for secondary store
     * @param requestor the requester to update the cache
     */
    public GrsCache(PrefStore pref, PrefStore backStore, IncludedHeaderBinding requestor) {
        this.secondaryStore = backStore;
        this.primaryStore = pref;
        this.requester = requestor;
        // Registration happens inside the constructor, so the requester holds this cache before
        // construction returns.
        requester.register(this);
    }

    /**
     * Afterwards memory mirrors what is persisted for this key, and a refresh is requested if that
     * copy has expired.
     */
    public void load(GrsBaseInfo baseInfo, Context context) {
        String urlParamKey = baseInfo.getGrsParasKey(true, true, context);
        String str16 = "";
        String string = this.primaryStore.getString(urlParamKey, str16);
        String string2 = this.primaryStore.getString(urlParamKey + "time", "0");
        boolean isEmpty = TextUtils.isEmpty(string2);
        long j = 0;
        // Anything that is not all digits stays 0. A digit string too large for a long, such as
        // twenty nines, throws, is caught, and also gives 0.
        if (!isEmpty && string2.matches("\\d+")) {
            try {
                j = Long.parseLong(string2);
            } catch (NumberFormatException e) {
                Logger.w(TAG, "convert urlParamKey from String to Long catch NumberFormatException.", e);
            }
        }
        // Stored even when nothing is persisted, so the key holds whatever decoding an empty
        // string yields.
        this.resultCache.put(urlParamKey, ValueCodec.decode(string));
        this.timeCache.put(urlParamKey, j);
        this.requestUpdate(baseInfo, urlParamKey, context);
    }

    public PrefStore getSecondaryStore() {
        return this.secondaryStore;
    }

    /**
     * Returns the inner map for serviceUrl, which is null if that service is absent. When nothing
     * is cached for the key it returns a new empty map and leaves fetchState untouched.
     */
    public Map get(GrsBaseInfo baseInfo, String serviceUrl, FetchState fetchState, Context context) {
        String paraKey = baseInfo.getGrsParasKey(true, true, context);
        Map map = (Map) this.resultCache.get(paraKey);
        if (map != null && !map.isEmpty()) {
            // Runs before returning, so fetchState describes the cached copy the caller receives.
            this.queryUpdate(baseInfo, fetchState, context, serviceUrl);
            return (Map) map.get(serviceUrl);
        }
        return new HashMap();
    }

    public void updateFromResponse(GrsBaseInfo baseInfo, GrsResponse response, Context context, GrsRequest request) {
        // response code 2: the request failed
        if (response.getResponseCode() == 2) {
            Logger.w(TAG, "update cache from server failed");
            return;
        }
        // With no results on the request the body is treated as the service-URL payload for this
        // key; otherwise it is stored as the geoip country code.
        if (request.getResults().size() == 0) {
            String cacheKey = baseInfo.getGrsParasKey(true, true, context);
            Map cacheValue;
            // Not modified: the persisted body is decoded again into memory, and the stored copy
            // is kept.
            if (response.isNotModified()) {
                String data = this.primaryStore.getString(cacheKey, "");
                cacheValue = ValueCodec.decode(data);
                this.resultCache.put(cacheKey, cacheValue);
            } else {
                // resource is modified
                this.primaryStore.putString(cacheKey, response.getBody());
                cacheValue = ValueCodec.decode(response.getBody());
                this.resultCache.put(cacheKey, cacheValue);
            }
            if (!TextUtils.isEmpty(response.getETag())) {
                this.primaryStore.putString(cacheKey + "ETag", response.getETag());
            }
            // The expire time must be a decimal long, since Long.parseLong throws
            // NumberFormatException otherwise.
            this.primaryStore.putString(cacheKey + "time", response.getExpireTime());
            this.timeCache.put(cacheKey, Long.parseLong(response.getExpireTime()));
            return;
        }
        // This branch writes only to the store and leaves the in-memory maps alone.
        this.primaryStore.putString("geoipCountryCode", response.getBody());
        this.primaryStore.putString("geoipCountryCodetime", response.getExpireTime());
    }

    public PrefStore getPrimaryStore() {
        return this.primaryStore;
    }

    public IncludedHeaderBinding getRequester() {
        return this.requester;
    }

    /**
     * Clears the key on every level: persisted time, both memory maps, and the requester's entry
     * for the key.
     */
    public void invalidate(GrsBaseInfo baseInfo, Context context) {
        String paraKey = baseInfo.getGrsParasKey(true, true, context);
        String cacheKeyTime = paraKey + "time";
        // Only the time is reset; the persisted body stays in the store.
        this.primaryStore.putString(cacheKeyTime, "0");
        this.timeCache.remove(paraKey);
        this.resultCache.remove(paraKey);
        this.requester.remove(paraKey);
    }

    private void queryUpdate(GrsBaseInfo baseInfo, FetchState fetchState, Context context, String serviceUrl) {
        String paraKey = baseInfo.getGrsParasKey(true, true, context);
        Long timeCache = (Long) this.timeCache.get(paraKey);
        // No known expire time: the state is set to 2 and no refresh is requested.
        if (TimeChecker.isMissing(timeCache)) {
            // no expiration time known: stale
            fetchState.setState(2);
        } else {
            // When expired a refresh is requested, yet the state below is still set to 1, so the
            // caller uses the cached map meanwhile.
            if (TimeChecker.isExpired(timeCache, 300000L)) {
                GrsRequest grsFourRequest = new GrsRequest(baseInfo, context);
                this.requester.request(grsFourRequest, null, serviceUrl, this.secondaryStore);

            }
            // fresh
            fetchState.setState(1);
        }
    }

    /**
     * baseUrl is the cache key, not a URL. The request carries no service URL.
     */
    private void requestUpdate(GrsBaseInfo baseInfo, String baseUrl, Context context) {
        if (TimeChecker.isExpired((Long) this.timeCache.get(baseUrl), 300000L)) {
            GrsRequest grsFourRequest = new GrsRequest(baseInfo, context);
            this.requester.request(grsFourRequest, null, null, this.secondaryStore);
        }
    }
}

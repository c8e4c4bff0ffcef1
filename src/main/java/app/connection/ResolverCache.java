package app.connection;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.api.Api;
import play.availability.ApiAvailability;

/**
 * Caches {@link Api.Client} resolution codes to prevent unnecessary
 * re-queries to the backing {@link ApiAvailability} instance.
 */
public final class ResolverCache {

    /**
     * Creates a new cache that will use {@code accountAccessor} to perform resolution queries.
     */
    public ResolverCache(ApiAvailability accountAccessor) {
        Preconditions.checkNotNull(accountAccessor);
        this.accountAccessor = accountAccessor;
    }

    private ApiAvailability accountAccessor;
    private final SparseIntArray cache = new SparseIntArray();

    /**
     * Pulls the resolution code for the given {@code statusCode}
     *
     * @param context The {@link Context} used to query the {@link ApiAvailability}.
     * @param statusCode The code to look up in the cache.
     * @return the cached code, or {@code -1} if the code is not in the cache.
     */
    public final int getCachedIndex(Context context, int statusCode) {
        return cache.get(statusCode, -1);
    }

    /**
     * Resolves the error code for the {@link Api.Client}.
     *
     * @param context to use to query the error code.
     * @param apiResult whose error code and value need to be resolved.
     *
     * @return resolution code for the given apiResult.
     */
    public final int resolve(Context context, Api.Client apiResult) {
        int errorCode = 0;
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(apiResult);
        if (!apiResult.requiresGooglePlayServices()) {
            return 0;
        }

        int statusCode = apiResult.getMinApkVersion();
        int cached = getCachedIndex(context, statusCode);
        if (cached != -1) {
            return cached;
        }
        int destIndex = 0;
        // A larger cached code that resolved to 0 means this one resolves to 0 as well
        while (true) {
            if (destIndex >= this.cache.size()) {
                destIndex = -1;
                break;
            }
            int startKey = this.cache.keyAt(destIndex);
            if (startKey > statusCode && this.cache.get(startKey) == 0) {
                break;
            }
            destIndex++;
        }
        if (destIndex == -1) {
            errorCode = this.accountAccessor.getAvailabilityCodeFor(context, statusCode);
        }
        this.cache.put(statusCode, errorCode);
        return errorCode;
    }

    /**
     * Clears the locally cached resolution codes.
     */
    public final void clearCache() {
        this.cache.clear();
    }
}

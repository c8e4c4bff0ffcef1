/*
 * Hands out one shared tracker per package name, creating it on first request under a static lock
 * and caching it in a static map. Callers normally use getInstance, which takes the package from
 * the application context, and concrete subclasses supply trackEvent.
 */
package analytics;

import tracking.Tracker;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class AnalyticsTracker implements Tracker {

    private static final Object lock = new Object();
    private static final Map<String, AnalyticsTracker> instances = new HashMap<>();

    public static AnalyticsTracker getInstance(final Context context) {
        final Context ctx = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null, so the package
        // name and the new tracker still get a context.
        final Context target = ctx != null ? ctx : context;
        return AnalyticsTracker.getInstanceForPackage(target, target.getPackageName());
    }

    public static AnalyticsTracker getInstanceForPackage(final Context context, final String packageName) {
        synchronized (lock) {
            final Map<String, AnalyticsTracker> instances = AnalyticsTracker.instances;
            AnalyticsTracker instance = instances.get(packageName);
            if (instance == null) {
                instance = new app.resources.AnalyticsTrackerImpl(context, packageName);
                instances.put(packageName, instance);
            }
            return instance;
        }
    }

    public abstract void trackEvent(final String event, final String token);
}

package lime.taxi.key.lib.ngui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;

import app.analytics.AnalyticsKeys;
import app.analytics.AnalyticsTrackerGroup;
import app.geo.NotificationHelper;
import app.metrica.AnalyticsReporter;
import core.OrderManager;
import lime.taxi.key.lib.R;

/**
 * The Application (declared in the manifest). It creates the OrderManager and keeps count of the
 * started activities, so that the app knows whether it is in the foreground.
 */
public class ClientApplication extends Application {

    private static ClientApplication instance;

    private int startedActivities = 0;

    public static ClientApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        new OrderManager(this);
        NotificationHelper.createChannels(this);
        AnalyticsKeys keys = new AnalyticsKeys(getString(R.string.yandexDefaultKey),
                getString(R.string.yandexClientKey), getString(R.string.appsFlyerKey));
        OrderManager.getInstance().setAnalytics(new AnalyticsTrackerGroup(Collections.singletonList(
                new AnalyticsReporter(this, keys.getYandexDefaultKey(), keys.getYandexClientKey()))));
    }

    public boolean isInForeground() {
        return startedActivities > 0;
    }
}

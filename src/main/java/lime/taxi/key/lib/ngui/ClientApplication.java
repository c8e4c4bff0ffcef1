/*
 * Sets up process-wide objects at start and keeps them reachable from anywhere. onCreate stores
 * the instance in a static field and registers a lifecycle callback that counts started
 * activities. It then constructs the OrderManager, creates notification channels and gives the
 * OrderManager an analytics group with one reporter. getSettings and getAppManager delegate to
 * OrderManager.getInstance(). The composing and alert managers are created on their first call and
 * reused afterwards.
 */
package lime.taxi.key.lib.ngui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;

import app.analytics.AnalyticsKeys;
import app.analytics.AnalyticsTrackerGroup;
import app.geo.NotificationHelper;
import app.metrica.AnalyticsReporter;
import app.order.ApplicationManager;
import app.order.ComposingManager;
import core.OrderManager;
import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.ngui.utils.AlertMessagesManager;
import lime.taxi.key.lib.R;

/**
 * The Application (declared in the manifest). It creates the OrderManager and keeps count of the
 * started activities, so that the app knows whether it is in the foreground.
 */
public class ClientApplication extends Application {

    /**
     * Null until onCreate runs; it is set there and nowhere else.
     */
    private static ClientApplication instance;

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so it counts
     * activities between onStart and onStop. For example, two started and one stopped leaves 1,
     * and isInForeground then reports true.
     */
    private int startedActivities = 0;

    private ComposingManager composingManager;
    private AlertMessagesManager alertManager;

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
        // The new manager is not kept here; later code reaches it only through
        // OrderManager.getInstance(), as the next lines do.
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

    public Settings getSettings() {
        return OrderManager.getInstance().getSettings();
    }

    public ApplicationManager getAppManager() {
        return OrderManager.getInstance().getAppManager();
    }

    public ComposingManager getComposingManager() {
        // Built on the first call from the app manager current at that time, then returned
        // unchanged on every later call.
        if (composingManager == null)
            composingManager = new ComposingManager(getAppManager());
        return composingManager;
    }

    /**
     * Created on first use: it loads the alert messages of the registered user.
     */
    public AlertMessagesManager getAlertManager() {
        if (alertManager == null)
            alertManager = new AlertMessagesManager(OrderManager.getInstance());
        return alertManager;
    }

    /**
     * The current config names the district the app works in; the top screen then shows it with
     * the dispatcher's phone.
     */
    public boolean isDistrictMode() {
        return getSettings().getCurrentConfig().getDistrictInfo() != null;
    }

    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, and then the height
        // reported is 0.
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}

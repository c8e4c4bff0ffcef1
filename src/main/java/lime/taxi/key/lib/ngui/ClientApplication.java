package lime.taxi.key.lib.ngui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import core.OrderManager;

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
    }

    public boolean isInForeground() {
        return startedActivities > 0;
    }
}

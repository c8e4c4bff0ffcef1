package core;

import android.content.Context;

import app.geo.CrashLogger;
import lime.taxi.key.lib.dao.Settings;

/**
 * The app's facade, created once by ClientApplication: it owns the settings, the logger and the
 * rest that callers reach through getInstance().
 */
public class OrderManager {

    private static OrderManager instance;

    private final CrashLogger logger = CrashLogger.getInstance();
    private final Settings settings;

    public OrderManager(Context context) {
        instance = this;
        settings = new Settings(context);
    }

    public static OrderManager getInstance() {
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    public CrashLogger getLogger() {
        return logger;
    }
}

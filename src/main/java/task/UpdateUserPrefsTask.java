package task;

import core.OrderManager;
import lime.taxi.taxiclient.webAPIv2.ParamReqUpdateUserPrefs;
import lime.taxi.taxiclient.webAPIv2.ParamRespSucces;

/**
 * Sends the user's preferences to the server; the counterpart of app.task2.UserPrefsTask.
 */
public class UpdateUserPrefsTask implements Runnable {
    private final ParamReqUpdateUserPrefs prefs;
    public ParamRespSucces result;

    public UpdateUserPrefsTask(ParamReqUpdateUserPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public void run() {
        result = OrderManager.getInstance().updateUserPrefs(prefs);
    }
}

/*
 * Loads user preferences for an auth record. A null reply leaves prefs unchanged, so a reused task
 * keeps its last value and a new one stays null.
 */
package app.task2;

import core.OrderManager;
import lime.taxi.taxiclient.webAPIv2.ParamReqAuthRec;
import lime.taxi.taxiclient.webAPIv2.ParamRespUserPrefs;

public class UserPrefsTask implements Runnable {
    private ParamReqAuthRec authRec;
    public ParamRespUserPrefs prefs;

    public UserPrefsTask(ParamReqAuthRec authRec){
        this.authRec = authRec;
    }

    @Override
    public void run() {
        ParamRespUserPrefs newPrefs = OrderManager.getInstance().getUserPrefs(authRec);
        if (newPrefs != null) {
            prefs = newPrefs;
        }
    }
}

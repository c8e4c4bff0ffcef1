package lime.taxi.key.lib.ngui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.res2.StringIds;
import lime.taxi.key.lib.dao.Settings;
import core.OrderManager;

/**
 * The top bar of the main screen in bonus mode: the user's bonus balance.
 */
public class BonusBarController {

    private final Activity activity;
    private final TextView text;

    public BonusBarController(Activity activity, LayoutInflater inflater, FrameLayout container) {
        this.activity = activity;
        text = new TextView(activity);
        container.addView(text);
    }

    /**
     * @param isExit the bar is leaving the screen
     */
    public void update(boolean isExit) {
        Settings settings = OrderManager.getInstance().getSettings();
        double sum = settings.getCurrentConfig().getClientInfo() == null ? 0 : settings.getCurrentConfig().getClientInfo().getBonusSum();
        text.setText(activity.getString(StringIds.bonusBalance, settings.getFormatters().services.formatMoney(sum)));
        text.setVisibility(isExit ? View.GONE : View.VISIBLE);
    }
}

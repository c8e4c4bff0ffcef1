package lime.taxi.key.lib.ngui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import app.res2.StringIds;
import core.OrderManager;
import lime.taxi.taxiclient.webAPIv2.ParamCouponInfo;

/**
 * The top bar of the main screen in coupon mode: whether the user has coupons to use.
 */
public class CouponBarController {

    private final TextView text;

    public CouponBarController(Activity activity, LayoutInflater inflater, FrameLayout container) {
        text = new TextView(activity);
        container.addView(text);
    }

    /**
     * @param isExit the bar is leaving the screen
     */
    public void update(boolean isExit) {
        List<ParamCouponInfo> coupons = OrderManager.getInstance().getSettings().getCurrentConfig().getCouponList();
        text.setText(coupons == null || coupons.isEmpty() ? StringIds.noCoupon : StringIds.couponAvailableHint);
        text.setVisibility(isExit ? View.GONE : View.VISIBLE);
    }
}

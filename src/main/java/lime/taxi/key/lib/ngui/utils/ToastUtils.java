/*
 * Shows toasts from a context: the logged variants use a long duration and the plain one a short
 * duration.
 */
package lime.taxi.key.lib.ngui.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import core.OrderManager;

public abstract class ToastUtils {

	public static void showLoggedToastRes(Context ctx,@StringRes int textRes) {
		if (ctx != null) {
			String text = ctx.getString(textRes);
			OrderManager.getInstance().getLogger().logInfo(text);
			Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Logs before the null check, so the text is recorded even when no toast can be shown;
	 * showLoggedToastRes skips both.
	 */
	public static void showLoggedToast(final Context ctx, final String text) {
		OrderManager.getInstance().getLogger().logInfo(text);
		if (ctx != null)
			Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
	}
	
	public static void showToast(final Context ctx, final String text) {
		if (ctx != null)
			Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
	}

}

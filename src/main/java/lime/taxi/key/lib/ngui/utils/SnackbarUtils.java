/*
 * Shows Material snackbars in the app's colours, taking the text either as a string or as a string
 * resource, and some variants also log that text. Each display path sets the background colour,
 * recolours the text view found by the snackbarText id, then shows the bar.
 */
package lime.taxi.key.lib.ngui.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import app.attr.ViewIds;

import core.OrderManager;

import lime.taxi.key.lib.ngui.ClientApplication;

import app.res2.ColorIds;

public abstract class SnackbarUtils {
	public static int textColor;
	public static int backgroundColor;

	static {
		// The colours are read once when the class loads, so the application instance must exist
		// before first use, and later colour changes are not picked up.
		textColor = ContextCompat.getColor(ClientApplication.getInstance(), ColorIds.snackbarText);
		backgroundColor = ContextCompat.getColor(ClientApplication.getInstance(), ColorIds.snackbarBackground);
	}

	public static void showSnackbar(final View container, final String text) {
		if (container != null)
			showSnackbarWithAction(container, text, Snackbar.LENGTH_LONG, null, null);
	}

	private static void buildAndShowSnackbarRes(View container, @StringRes int textRes, @Snackbar.Duration int duration) {
		Snackbar snackbar = Snackbar.make(container, textRes, duration);
		View view = snackbar.getView();
		// The text view is found by id inside the snackbar layout and cast, so that id must refer
		// to a TextView there.
		view.setBackgroundColor(backgroundColor);
		((TextView) view.findViewById(ViewIds.snackbarText)).setTextColor(textColor);
		snackbar.show();
	}

	public static void showLoggedSnackbarRes(View view, @StringRes int textRes) {
		if (view != null) {
			String text = ClientApplication.getInstance().getString(textRes);
			OrderManager.getInstance().getLogger().logInfo(text);
			buildAndShowSnackbarRes(view, textRes, Snackbar.LENGTH_LONG);
		}
	}

	/**
	 * Unlike the wrappers, this method does no null check on the container. The plain variants
	 * call it with a null action text and a null listener.
	 */
	public static void showSnackbarWithAction(
			final View container,
			final String text,
			@Snackbar.Duration int duration,
			String actionText,
			View.OnClickListener listener) {

		Snackbar snackbar = Snackbar.make(container, text, duration);
		View view = snackbar.getView();
		view.setBackgroundColor(backgroundColor);
		((TextView) view.findViewById(ViewIds.snackbarText)).setTextColor(textColor);
		snackbar.setAction(actionText, listener);
		snackbar.show();
	}
	
	public static void showLoggedSnackbar(final View container, final String text) {
		// Logs even when the container is null, whereas showLoggedSnackbarRes logs only when a
		// view is given.
		OrderManager.getInstance().getLogger().logInfo(text);
		if (container != null)
			showSnackbarWithAction(container, text, Snackbar.LENGTH_LONG, null, null);
	}

	public static void showSnackbarRes(View view, @StringRes int textRes) {
		if (view != null) {
			buildAndShowSnackbarRes(view, textRes, Snackbar.LENGTH_LONG);
		}
	}
}

/*
 * Listener-holder callback that turns a status code and optional extras into a ConnectionResult
 * for a subclass's setResult. Whenever it reports a failure, it first moves the ApiClient to state
 * 1.
 */
package app.connection;

import android.app.PendingIntent;
import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

abstract class PendingCallback extends ListenerHolder {
	final ApiClient callback;
	public final int statusCode;
	public final Bundle extras;

	protected PendingCallback(ApiClient disconnectedCallback, int statusCode, Bundle extras) {
		super(disconnectedCallback, Boolean.TRUE);
		this.callback = disconnectedCallback;
		this.statusCode = statusCode;
		this.extras = extras;
	}

	/**
	 * Status 0 reports nothing while isAvailable() holds, and otherwise reports ConnectionResult
	 * code 8 with no intent. Any other status is passed through with the PendingIntent stored
	 * under "pendingIntent" in extras, or null when extras is null.
	 */
	protected final void notifyListener(Object listener) {
		if (this.statusCode == 0) {
			if (!this.isAvailable()) {
				ApiClient.setState(this.callback, 1, null);
				this.setResult(new ConnectionResult(8, null));
			}
		} else {
			ApiClient.setState(this.callback, 1, null);
			Bundle bundle = this.extras;
			this.setResult(new ConnectionResult(this.statusCode, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null));
		}
	}

	protected abstract void setResult(ConnectionResult result);

	protected abstract boolean isAvailable();

	protected final void onCleanup() {
	}
}

/*
 * LifecycleFragment.addCallback posts this Runnable to the main looper when a callback is
 * registered after the fragment was created.
 */
package app.lifecycle;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// Replays on a late-added callback the lifecycle events its fragment already went through
final class LifecycleCallbackTask implements Runnable {

	final LifecycleCallback callback;
	final String tag;

	final LifecycleFragment outer;

	LifecycleCallbackTask(LifecycleFragment fragment, LifecycleCallback callback, String tag) {
		this.outer = fragment;
		this.callback = callback;
		this.tag = tag;
	}

	public final void run() {
		// Each check reads the fragment's state when the task runs, not when it was posted, so
		// events the fragment passed through in between are also replayed.
		if (LifecycleFragment.getState(this.outer) > 0) {
			LifecycleCallback callback = this.callback;
			Bundle saved = LifecycleFragment.getSavedState(this.outer);
			// The callback gets only the sub-bundle stored under its own tag.
			callback.onCreate(saved != null ? saved.getBundle(this.tag) : null);
		}

		if (LifecycleFragment.getState(this.outer) >= 2) {
			LifecycleCallback callback = this.callback;
			callback.onStart();
		}

		if (LifecycleFragment.getState(this.outer) >= 3) {
			LifecycleCallback callback = this.callback;
			callback.onResume();
		}

		// For example, state 4 (stopped) passes the first four checks, so the callback receives
		// onCreate, onStart, onResume and then onStop.
		if (LifecycleFragment.getState(this.outer) >= 4) {
			LifecycleCallback callback = this.callback;
			callback.onStop();
		}

		if (LifecycleFragment.getState(this.outer) >= 5) {
			LifecycleCallback callback = this.callback;
			callback.onDestroy();
		}

	}
}

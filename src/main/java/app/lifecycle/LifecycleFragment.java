/*
 * Fragment added once per Activity under the tag LifecycleFragmentImpl that passes its lifecycle
 * events to LifecycleCallbacks registered by string tag. getOrCreate finds or adds the fragment
 * and caches it weakly per Activity. Each lifecycle override records a state number, which
 * isCreated, isStarted and LifecycleCallbackTask read, and then calls every callback. Saved state
 * is split by tag: each callback writes its own Bundle, stored under its tag, and gets it back in
 * onCreate.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import androidx.collection.ArrayMap;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements com.google.android.gms.common.api.internal.LifecycleFragment {
	/**
	 * Maps an Activity to a WeakReference to its fragment; either side can be collected, so
	 * lookups must handle a cleared reference.
	 */
	private static final WeakHashMap activityFragments = new WeakHashMap();
	private Bundle savedState;
	// 0 = not created, 1 = created, 2 = started, 3 = resumed, 4 = stopped, 5 = destroyed
	private int state = 0;
	/**
	 * Maps each tag to its callback; the synchronized wrapper makes single get, put and
	 * containsKey calls atomic.
	 */
	private final Map callbacks = Collections.synchronizedMap(new ArrayMap());

	public static LifecycleFragment getOrCreate(Activity activity) {
		WeakReference sfragment;
		LifecycleFragment fragment;

		// A cached reference whose fragment is still alive is returned at once; a missing entry or
		// a cleared reference falls through.
		sfragment = (WeakReference) activityFragments.get(activity);
		if (sfragment != null) {
			fragment = (LifecycleFragment) sfragment.get();
			if (fragment != null) {
				return fragment;
			}
		}

		// An object of another class under the tag turns the ClassCastException into an
		// IllegalStateException.
		try {
			fragment = (LifecycleFragment) activity.getFragmentManager().findFragmentByTag("LifecycleFragmentImpl");
		} catch (ClassCastException e) {
			throw new IllegalStateException("Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl", e);
		}
		// A fragment that is being removed is not reused. commitAllowingStateLoss lets the add go
		// through even after the Activity has saved its state.
		if (fragment == null || fragment.isRemoving()) {
			fragment = new LifecycleFragment();
			activity.getFragmentManager()
					.beginTransaction()
					.add(fragment, "LifecycleFragmentImpl")
					.commitAllowingStateLoss();
		}

		activityFragments.put(activity, new WeakReference(fragment));
		return fragment;
	}

	static int getState(LifecycleFragment fragment) {
		return fragment.state;
	}

	static Bundle getSavedState(LifecycleFragment fragment) {
		return fragment.savedState;
	}

	@Override
	public final LifecycleCallback getCallbackOrNull(String tag, Class type) {
		// Class.cast passes null through, so an unknown tag yields null; a callback of another
		// type throws ClassCastException.
		return (LifecycleCallback) type.cast(callbacks.get(tag));
	}

	@Override
	public final Activity getLifecycleActivity() {
		return getActivity();
	}

	@Override
	public final boolean isCreated() {
		return state > 0;
	}

	@Override
	public final boolean isStarted() {
		// Stays true after onStop and onDestroy, which set 4 and 5, both of which pass >= 2.
		return state >= 2;
	}

	public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
		super.dump(prefix, fd, writer, args);
		Iterator i = callbacks.values().iterator();

		while (i.hasNext()) {
			((LifecycleCallback) i.next()).dump(prefix, fd, writer, args);
		}
	}

	public final void onActivityResult(int i, int req, Intent res) {
		super.onActivityResult(i, req, res);
		Iterator iterator = callbacks.values().iterator();

		while (iterator.hasNext()) {
			((LifecycleCallback) iterator.next()).onActivityResult(i, req, res);
		}
	}

	public final void onCreate(Bundle state) {
		super.onCreate(state);
		// onCreate, onStart, onResume, onStop and onDestroy all set the state before calling the
		// callbacks, so a callback that queries isCreated or isStarted sees the new value.
		this.state = 1;
		savedState = state;
		Iterator iterator = callbacks.entrySet().iterator();

		while (iterator.hasNext()) {
			java.util.Map.Entry s = (java.util.Map.Entry) iterator.next();
			((LifecycleCallback) s.getValue()).onCreate(state != null ? state.getBundle((String) s.getKey()) : null);
		}

	}

	public final void onDestroy() {
		super.onDestroy();
		this.state = 5;
		Iterator iterator = callbacks.values().iterator();

		while (iterator.hasNext()) {
			((LifecycleCallback) iterator.next()).onDestroy();
		}

	}

	public final void onResume() {
		super.onResume();
		this.state = 3;
		Iterator iterator = callbacks.values().iterator();

		while (iterator.hasNext()) {
			((LifecycleCallback) iterator.next()).onResume();
		}

	}

	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			for (Iterator iterator = callbacks.entrySet().iterator(); iterator.hasNext(); ) {
				Map.Entry entry = (Map.Entry) iterator.next();
				Bundle b = new Bundle();
				((LifecycleCallback) entry.getValue()).onSaveInstanceState(b);
				outState.putBundle((String) entry.getKey(), b);
			}
		}

	}

	public final void onStart() {
		super.onStart();
		this.state = 2;
		Iterator iterator = callbacks.values().iterator();

		while (iterator.hasNext()) {
			((LifecycleCallback) iterator.next()).onStart();
		}

	}

	public final void onStop() {
		super.onStop();
		this.state = 4;
		Iterator iterator = callbacks.values().iterator();

		while (iterator.hasNext()) {
			((LifecycleCallback) iterator.next()).onStop();
		}

	}

	@Override
	public final void addCallback(String tag, LifecycleCallback callback) {
		// Tags must be unique; a repeated tag throws and leaves the existing callback in place.
		if (callbacks.containsKey(tag)) {
			throw new IllegalArgumentException((new StringBuilder(59 + String.valueOf(tag).length()))
					.append("LifecycleCallback with tag ").append(tag)
					.append(" already added to this fragment.").toString());
		} else {
			callbacks.put(tag, callback);
			// A callback added after creation catches up on the main thread
			if (state > 0) {
				(new Handler(Looper.getMainLooper()))
						.post(new LifecycleCallbackTask(this, callback, tag));
			}

		}
	}

}

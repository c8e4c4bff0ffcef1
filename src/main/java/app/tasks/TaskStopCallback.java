/*
 * Activity lifecycle hook that keeps weak references to registrations and calls reset on those
 * still reachable when the activity stops. getInstance returns the instance stored under the key
 * on the activity's LifecycleFragment, or creates one whose constructor stores itself there. Later
 * calls for the same activity therefore share it.
 */
package app.tasks;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lifecycle callback that resets listeners registered through {@link Task#addOnFailureListener(Activity, OnFailureListener)}.
 */
final class TaskStopCallback extends LifecycleCallback {
    /**
     * Weak references let registrations be collected; a collected one reads as null and is skipped
     * in onStop.
     */
    private final List listeners = new ArrayList();

    private TaskStopCallback(LifecycleFragment fragment) {
        super(fragment);
        mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    /**
     * Gets a {@link TaskStopCallback} for the given {@link Activity}'s lifecycle, creating one if none is registered.
     */
    public static TaskStopCallback getInstance(Activity activity) {
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        TaskStopCallback callback = (TaskStopCallback) fragment.getCallbackOrNull("TaskOnStopCallback", TaskStopCallback.class);
        return callback == null ? new TaskStopCallback(fragment) : callback;
    }

    @Override
    public final void onStop() {
        synchronized (this.listeners) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                CompletionListener completionListener =
                        (CompletionListener) ((WeakReference) iterator.next()).get();
                if (completionListener != null) {
                    completionListener.reset();
                }
            }
            // Clearing means each registration is reset once; those added after a stop wait for
            // the next stop.
            this.listeners.clear();
        }
    }

    public final void addListener(CompletionListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(new WeakReference(listener));
        }
    }
}

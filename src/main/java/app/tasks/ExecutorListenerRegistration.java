/*
 * Registration that posts work to its executor only when the completed task succeeded and a
 * listener is still set. reset clears the listener under a per-instance lock, and the static
 * accessors expose that lock and the listener outside the class.
 */
package app.tasks;

import app.tasks.api.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * A listener registration that dispatches to listeners on an Executor
 */
final class ExecutorListenerRegistration implements CompletionListener {
    private final Executor executor;
    private final Object lock = new Object();
    private OnSuccessListener listener;

    public ExecutorListenerRegistration(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnSuccessListener getListener(ExecutorListenerRegistration registration) {
        return registration.listener;
    }

    static Object getLock(ExecutorListenerRegistration registration) {
        return registration.lock;
    }

    @Override
    public final void reset() {
        synchronized (lock) {
            this.listener = null;
        }
    }

    @Override
    public final void dispatch(final Task task) {
        if (!task.isSuccessful()) {
            return;
        }

        // The lock is released before execute, so a reset arriving after this check does not stop
        // the post.
        synchronized (lock) {
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new CanceledNotifier(this, task));
    }
}

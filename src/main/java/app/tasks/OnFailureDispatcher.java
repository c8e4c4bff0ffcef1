/*
 * Forwards failures to a listener on an executor. Only tasks that are neither successful nor
 * canceled are passed on, and reset clears the listener under the lock.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class OnFailureDispatcher implements CompletionListener {
    /**
     * Guards listener; FailureNotifier takes this same lock through getLock before calling the
     * listener.
     */
    private final Object lock = new Object();

    private final Executor executor;
    private OnFailureListener listener;

    public OnFailureDispatcher(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnFailureListener getListener(OnFailureDispatcher onFailureDispatcher) {
        return onFailureDispatcher.listener;
    }

    static Object getLock(OnFailureDispatcher onFailureDispatcher) {
        return onFailureDispatcher.lock;
    }

    @Override
    public final void dispatch(Task task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }

        // This early check skips scheduling once the dispatcher is reset. FailureNotifier repeats
        // the check because reset may run before the notifier does.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new FailureNotifier(this, task));
    }

    @Override
    public final void reset() {
        synchronized (lock) {
            listener = null;
        }
    }
}

/*
 * Forwards cancellation to a listener on an executor. dispatch ignores tasks that are not
 * canceled, and reset clears the listener, so later dispatches and notifiers that have not run yet
 * do nothing.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class OnCompleteDispatcher implements CompletionListener {
    /**
     * Guards listener; CompleteNotifier takes this same lock through getLock.
     */
    private final Object lock = new Object();

    private final Executor executor;
    private OnCanceledListener listener;

    public OnCompleteDispatcher(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnCanceledListener getListener(OnCompleteDispatcher onCompleteDispatcher) {
        return onCompleteDispatcher.listener;
    }

    static Object getLock(OnCompleteDispatcher onCompleteDispatcher) {
        return onCompleteDispatcher.lock;
    }

    @Override
    public final void dispatch(Task task) {
        if (!task.isCanceled()) return;
        synchronized (lock) {
            if (listener == null) return;
        }

        // The lock is released before scheduling, so CompleteNotifier must check the listener
        // again before calling it.
        executor.execute(new CompleteNotifier(this));
    }

    @Override
    public final void reset() {
        synchronized (lock) {
            listener = null;
        }
    }
}

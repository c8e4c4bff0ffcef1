/*
 * Forwards every dispatched task, whatever its outcome, to an OnCompleteListener on the executor.
 * reset clears the listener, which stops later dispatches and any notifier that has not run yet.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class OnSuccessDispatcher implements CompletionListener {
    private final Object lock = new Object();

    private final Executor executor;
    private OnCompleteListener listener;

    public OnSuccessDispatcher(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnCompleteListener getListener(OnSuccessDispatcher onSuccessDispatcher) {
        return onSuccessDispatcher.listener;
    }

    static Object getLock(OnSuccessDispatcher onSuccessDispatcher) {
        return onSuccessDispatcher.lock;
    }

    @Override
    public final void dispatch(Task task) {
        // Unlike the other dispatchers, no task-state check happens here, so failed and canceled
        // tasks are delivered as well.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new SuccessNotifier(this, task));
    }

    @Override
    public final void reset() {
        synchronized (lock) {
            listener = null;
        }
    }
}

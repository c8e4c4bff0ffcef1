/*
 * Registration used by onSuccessTask. dispatch schedules a ContinuationRunnable on the given
 * executor, and the three listener callbacks then copy the returned task's outcome into the target
 * TaskImpl.
 */
package app.tasks;

import app.tasks.api.OnSuccessListener;

import java.util.concurrent.Executor;

final class TaskForwarder implements OnSuccessListener, OnFailureListener, OnCanceledListener, CompletionListener {
    private final SuccessContinuation continuation;
    private final Executor executor;
    private final TaskImpl task;

    public TaskForwarder(Executor executor, SuccessContinuation continuation, TaskImpl taskImpl) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = taskImpl;
    }

    static SuccessContinuation getContinuation(TaskForwarder forwarder) {
        return forwarder.continuation;
    }

    @Override
    public final void dispatch(Task task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void reset() {
        // Reset is unsupported and throws, so this registration must not reach TaskStopCallback or
        // anything else that resets.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFailure(Exception exception) {
        // Success and failure use the strict setters, which throw if the target is already
        // complete; cancellation uses trySetCanceled.
        this.task.setException(exception);
    }

    @Override
    public final void onSuccess(Object result) {
        this.task.setResult(result);
    }

    @Override
    public final void onCanceled() {
        this.task.trySetCanceled();
    }
}

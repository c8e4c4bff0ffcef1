/*
 * Chains a continuation that returns a task. dispatch runs the continuation on the given executor.
 * This same object then listens to the returned task and copies its result, exception or
 * cancellation into taskSource.
 */
package app.tasks;

import app.tasks.api.OnSuccessListener;

import java.util.concurrent.Executor;

final class ContinuationCompletionHandler implements
        OnSuccessListener,
        OnFailureListener,
        OnCanceledListener,
        CompletionListener {
    private final Executor executor;

    private final Continuation2 continuation;

    private final TaskImpl taskSource;

    public ContinuationCompletionHandler(Executor executor, Continuation2 continuation, TaskImpl taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    /**
     * These static accessors let ContinuationRunnable2 read the private fields.
     */
    static Continuation2 getContinuation(ContinuationCompletionHandler continuationCompletionHandler) {
        return continuationCompletionHandler.continuation;
    }

    static TaskImpl getTaskSource(ContinuationCompletionHandler continuationCompletionHandler) {
        return continuationCompletionHandler.taskSource;
    }

    @Override
    public final void dispatch(Task task) {
        executor.execute(new ContinuationRunnable2(this, task));
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFailure(Exception exception) {
        // Called when the task returned by the continuation fails; its exception becomes the
        // exception of taskSource.
        taskSource.setException(exception);
    }

    @Override
    public final void onSuccess(Object o) {
        taskSource.setResult(o);
    }

    @Override
    public final void onCanceled() {
        taskSource.trySetCanceled();
    }
}

/*
 * Chains a continuation whose return value becomes the derived task's result. dispatch schedules a
 * TaskRunnable for the completed task on the executor given at construction.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ContinuationTaskHandler implements CompletionListener {
    private final Executor executor;
    private final Continuation2 continuation;
    private final TaskImpl taskSource;

    public ContinuationTaskHandler(Executor executor, Continuation2 continuation, TaskImpl taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    /**
     * These static accessors give TaskRunnable the continuation and the derived task, which are
     * both private to this handler.
     */
    static Continuation2 getContinuation(ContinuationTaskHandler continuationTaskHandler) {
        return continuationTaskHandler.continuation;
    }

    static TaskImpl getTaskSource(ContinuationTaskHandler continuationTaskHandler) {
        return continuationTaskHandler.taskSource;
    }

    @Override
    public final void dispatch(Task Task) {
        executor.execute(new TaskRunnable(this, Task));
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }
}

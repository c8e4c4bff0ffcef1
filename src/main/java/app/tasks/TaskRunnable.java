/*
 * Runs a continuation on a completed task and settles the derived task. Cancellation of the source
 * cancels it, a returned value becomes its result, and a thrown exception becomes its exception.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class TaskRunnable implements Runnable {
    private final ContinuationTaskHandler owner;
    private final Task task;

    TaskRunnable(final ContinuationTaskHandler owner, final Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // This check comes first, so the continuation never runs for a canceled task.
        if (task.isCanceled()) {
            ContinuationTaskHandler.getTaskSource(owner).trySetCanceled();
            return;
        }

        Object result;
        try {
            result = ContinuationTaskHandler.getContinuation(owner).then(task);
        } catch (RuntimeExecutionException taskExecutionException) {
            // A RuntimeExecutionException is unwrapped to its cause when that cause is an
            // Exception, so the original failure is kept.
            if (taskExecutionException.getCause() instanceof Exception)
                ContinuationTaskHandler.getTaskSource(owner).setException( (Exception) taskExecutionException.getCause());
            else
                ContinuationTaskHandler.getTaskSource(owner).setException(taskExecutionException);
            return;
        } catch (Exception e) {
            ContinuationTaskHandler.getTaskSource(owner).setException(e);
            return;
        }
        ContinuationTaskHandler.getTaskSource(owner).setResult(result);
    }
}

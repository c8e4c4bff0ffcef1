/*
 * Runs the continuation on the completed task and links the task it returns to the derived task.
 * If the continuation itself throws, taskSource is settled directly. Otherwise the owner is
 * registered as success, failure and cancel listener on the returned task, so that task's outcome
 * flows back through the owner's callbacks.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

import app.tasks.api.OnSuccessListener;

final class ContinuationRunnable2 implements Runnable {
    private final ContinuationCompletionHandler owner;
    private final Task task;

    ContinuationRunnable2(final ContinuationCompletionHandler owner, final Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Task continuedTask;
        try {
            continuedTask = (Task) ContinuationCompletionHandler.getContinuation(owner).then(task);
        } catch (RuntimeExecutionException taskExecutionException) {
            // A RuntimeExecutionException whose cause is an Exception is unwrapped, so taskSource
            // sees the original failure; any other cause keeps the wrapper.
            if (taskExecutionException.getCause() instanceof Exception)
                ContinuationCompletionHandler.getTaskSource(owner).setException((Exception) taskExecutionException.getCause());
            else
                ContinuationCompletionHandler.getTaskSource(owner).setException(taskExecutionException);
            return;
        } catch (Exception e) {
            ContinuationCompletionHandler.getTaskSource(owner).setException(e);
            return;
        }

        if (continuedTask == null) {
            // A null task is reported through the owner's onFailure, which sets the exception of
            // taskSource.
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        continuedTask.addOnSuccessListener(TaskExecutors.backgroundExecutor, owner);
        continuedTask.addOnFailureListener(TaskExecutors.backgroundExecutor, owner);
        continuedTask.addOnCanceledListener(TaskExecutors.backgroundExecutor, owner);
    }
}

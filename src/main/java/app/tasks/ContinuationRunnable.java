/*
 * Applies a TaskForwarder's continuation to a completed task's result and wires the returned Task
 * back to the forwarder, which then completes its own target with that task's outcome. If the
 * source task failed or was canceled, that outcome goes straight to the forwarder instead.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

import app.tasks.api.OnSuccessListener;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {
    final TaskForwarder forwarder;
    final Task task;

    ContinuationRunnable(TaskForwarder forwarder, Task task) {
        this.forwarder = forwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        Task task2;
        try {
            // getResult throws for a failed or canceled source, so the continuation runs only when
            // the source succeeded.
            task2 = TaskForwarder.getContinuation(this.forwarder).then(this.task.getResult());
        } catch (RuntimeExecutionException e) {
            Throwable cause = e.getCause();
            // An Exception cause is reported unwrapped; any other cause reports the wrapper
            // itself.
            if (cause instanceof Exception) {
                this.forwarder.onFailure((Exception) cause);
                return;
            } else {
                this.forwarder.onFailure(e);
                return;
            }
        } catch (CancellationException unused) {
            this.forwarder.onCanceled();
            return;
        } catch (Exception e) {
            this.forwarder.onFailure(e);
            return;
        }

        if (task2 == null) {
            this.forwarder.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = TaskExecutors.backgroundExecutor;
        task2.addOnSuccessListener(executor, this.forwarder);
        task2.addOnFailureListener(executor, this.forwarder);
        task2.addOnCanceledListener(executor, this.forwarder);
    }
}

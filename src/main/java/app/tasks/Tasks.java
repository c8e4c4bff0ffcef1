/*
 * Static helpers that create already-settled tasks, run a callable on an executor, and block until
 * a task settles. The await methods return at once for a complete task. Otherwise they register a
 * BlockingCompletionListener for all three outcomes on the background executor and block on its
 * latch. They then read the outcome through getResult, which turns cancellation and failure into
 * exceptions.
 */
package app.tasks;

import app.tasks.api.OnSuccessListener;

import app.connection.Preconditions;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class Tasks {
    public static Task forException(Exception exception) {
        final var task = new TaskImpl();
        task.setException(exception);
        return task;
    }

    public static Task forResult(Object result) {
        final var task = new TaskImpl();
        task.setResult(result);
        return task;
    }

    public static Object await(Task Task) throws InterruptedException, ExecutionException {
        Preconditions.assertNotMainThread();
        Preconditions.checkNotNullWithMessage(Task, "Task must not be null");

        // This fast path skips listener registration when the task has already settled.
        if (Task.isComplete()) {
            return getResult(Task);
        }

        final var blockingCompletionListener = new BlockingCompletionListener(null);
        waitForCompletion(Task, blockingCompletionListener);
        blockingCompletionListener.await();

        return getResult(Task);
    }

    /**
     * The order of checks matters: success is tested first, then cancellation, so only a failed
     * task reaches the ExecutionException branch, which wraps the task's exception as its cause.
     */
    private static Object getResult(Task Task) throws ExecutionException {
        if (Task.isSuccessful()) {
            return Task.getResult();
        } else if (Task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else {
            throw new ExecutionException(Task.getException());
        }
    }

    public static Object await(Task Task, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        Preconditions.assertNotMainThread();
        Preconditions.checkNotNullWithMessage(Task, "Task must not be null");
        Preconditions.checkNotNullWithMessage(timeUnit, "TimeUnit must not be null");

        if (Task.isComplete()) {
            return getResult(Task);
        }

        final var blockingCompletionListener = new BlockingCompletionListener(null);
        waitForCompletion(Task, blockingCompletionListener);
        // awaitTimeout returns false if the latch has not reached zero in time. For example, with
        // a timeout of 5 in SECONDS and no callback within five seconds, the caller gets a
        // TimeoutException.
        boolean success = blockingCompletionListener.awaitTimeout(timeout, timeUnit);

        if (!success) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return getResult(Task);
    }

    /**
     * One listener is registered for success, failure and cancel, so whichever outcome occurs
     * releases the latch.
     */
    private static void waitForCompletion(Task Task, CompletionListener2 completionListener) {
        Task.addOnSuccessListener(TaskExecutors.backgroundExecutor, completionListener);
        Task.addOnFailureListener(TaskExecutors.backgroundExecutor, completionListener);
        Task.addOnCanceledListener(TaskExecutors.backgroundExecutor, completionListener);
    }

    /**
     * Returns the task immediately; the task settles when the executor runs the callable.
     */
    public static Task callAsync(Executor executor, Callable callable) {
        Preconditions.checkNotNullWithMessage(executor, "Executor must not be null");
        Preconditions.checkNotNullWithMessage(callable, "Callback must not be null");

        final var task = new TaskImpl();
        executor.execute(new CallableTaskRunnable(task, callable));
        return task;
    }
}

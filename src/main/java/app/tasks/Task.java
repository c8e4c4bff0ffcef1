package app.tasks;

import app.tasks.api.OnSuccessListener;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Represents an asynchronous operation.
 */
public abstract class Task {
    /**
     * In TaskImpl the add methods return this task for chaining. continueWith, continueWithTask
     * and onSuccessTask return a new downstream task instead.
     */
    public abstract Task addOnCanceledListener(Executor executor, OnCanceledListener listener);

    public abstract Task addOnCompleteListener(OnCompleteListener listener);

    public abstract Task addOnCompleteListener(Executor executor, OnCompleteListener listener);

    /**
     * The listener is also handed to the activity's TaskStopCallback, which can reset it so it no
     * longer fires.
     */
    public abstract Task addOnFailureListener(Activity activity, OnFailureListener listener);

    public abstract Task addOnFailureListener(OnFailureListener listener);

    public abstract Task addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener listener);

    public abstract Task addOnSuccessListener(OnSuccessListener listener);

    public abstract Task continueWith(Continuation2 continuation);

    public abstract Task continueWith(Executor executor, Continuation2 continuation);

    public abstract Task continueWithTask(Continuation2 continuation);

    public abstract Task continueWithTask(Executor executor, Continuation2 continuation);

    /**
     * In TaskImpl the continuation runs only on success. Failure or cancellation passes straight
     * to the returned task.
     */
    public abstract Task onSuccessTask(Executor executor, SuccessContinuation continuation);

    /**
     * Returns whether the Task has completed due to cancellation.
     */
    public abstract boolean isCanceled();

    /**
     * Returns whether the Task has completed (successfully or unsuccessfully).
     */
    public abstract boolean isComplete();

    /**
     * Returns whether the Task has completed successfully. This method will return false if the
     * task is still in progress, or completed with an error, or was canceled.
     */
    public abstract boolean isSuccessful();

    /**
     * Returns the exception that occurred while the Task was executing, or null if no exception
     * occurred (or the Task has not completed yet).
     */
    public abstract Exception getException();

    /**
     * Returns the result of the Task.
     * <p>
     * Throws if the Task is not complete, throws a CancellationException if the Task was canceled,
     * and throws a RuntimeExecutionException if the Task had encountered an error.
     */
    public abstract Object getResult();

    /**
     * Returns the result of the Task.
     * <p>
     * Throws if the Task is not complete, throws a CancellationException if the Task was canceled,
     * rethrows the error if it is of the given exception type, and wraps any other error in a
     * RuntimeExecutionException.
     */
    public abstract Object getResult(Class exceptionType);
}

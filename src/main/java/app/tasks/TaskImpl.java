/*
 * Task implementation whose outcome is set once, by one of the set or trySet methods, and whose
 * registrations wait in a ListenerQueue. Each add or continue call enqueues a registration and
 * then drains if the task is already complete. Each completing call records the outcome under the
 * lock and then drains, so a registration is dispatched whether it is added before or after
 * completion. Continuation methods return a fresh TaskImpl that is handed to the enqueued
 * registration.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

import app.tasks.api.OnSuccessListener;

import android.app.Activity;

import app.connection.Preconditions;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Default implementation of Task.
 */
final class TaskImpl extends Task {
    /**
     * Guards completed, result and exception; canceled is volatile so isCanceled can read it
     * without taking the lock.
     */
    private final Object lock = new Object();
    private final ListenerQueue listenerQueue = new ListenerQueue();
    private boolean completed;
    private Object result;
    private Exception exception;
    private volatile boolean canceled;

    @Override
    public final Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        // Enqueue comes before the completion check: if completion happens in between, the
        // completer's drain finds the entry, whereas checking first could miss both drains.
        this.listenerQueue.enqueue(new ExecutorListenerRegistration(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task addOnFailureListener(Activity activity, OnFailureListener listener) {
        // The registration is also added to the activity's TaskStopCallback, so its reset is
        // called when that activity stops.
        OnFailureDispatcher dispatcher = new OnFailureDispatcher(TaskExecutors.immediateExecutor, listener);
        this.listenerQueue.enqueue(dispatcher);
        TaskStopCallback.getInstance(activity).addListener(dispatcher);
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task continueWith(Continuation2 continuation) {
        // Without an explicit executor, continuations run on TaskExecutors.immediateExecutor.
        return continueWith(TaskExecutors.immediateExecutor, continuation);
    }

    @Override
    public final Task continueWith(Executor executor, Continuation2 continuation) {
        // The returned task is a new TaskImpl, separate from this one and handed to the
        // registration.
        TaskImpl task = new TaskImpl();
        this.listenerQueue.enqueue(new ContinuationTaskHandler(executor, continuation, task));
        notifyIfComplete();
        return task;
    }

    @Override
    public final Task continueWithTask(Continuation2 continuation) {
        return continueWithTask(TaskExecutors.immediateExecutor, continuation);
    }

    @Override
    public final Task addOnFailureListener(OnFailureListener listener) {
        addOnFailureListener(TaskExecutors.immediateExecutor, listener);
        return this;
    }

    @Override
    public final Task continueWithTask(Executor executor, Continuation2 continuation) {
        TaskImpl task = new TaskImpl();
        this.listenerQueue.enqueue(
                new ContinuationCompletionHandler(executor, continuation,
                        task));
        notifyIfComplete();
        return task;
    }

    @Override
    public final Task addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        this.listenerQueue.enqueue(new OnCompleteDispatcher(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        this.listenerQueue.enqueue(new OnFailureDispatcher(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isComplete() {
        boolean complete;
        synchronized (this.lock) {
            complete = this.completed;
        }
        return complete;
    }

    @Override
    public final Task addOnCompleteListener(OnCompleteListener listener) {
        Executor executor = TaskExecutors.immediateExecutor;
        this.listenerQueue.enqueue(new OnSuccessDispatcher(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final boolean isSuccessful() {
        boolean successful;
        synchronized (this.lock) {
            // A canceled task or one holding an exception is complete but not successful; for
            // example, after trySetCanceled both completed and canceled are true, so this yields
            // false.
            successful = this.completed && !this.canceled && this.exception == null;
        }
        return successful;
    }

    @Override
    public final Task onSuccessTask(Executor executor, SuccessContinuation continuation) {
        TaskImpl task = new TaskImpl();
        this.listenerQueue.enqueue(new TaskForwarder(executor, continuation, task));
        notifyIfComplete();
        return task;
    }

    /**
     * Sets the exception of the task and notifies the listeners. If the task is already complete,
     * an exception is thrown.
     */
    public final void setException(Exception exception) {
        // Null is rejected before the lock is taken, so a null exception never marks the task
        // complete.
        Preconditions.checkNotNullWithMessage(exception, "Exception must not be null");
        synchronized (this.lock) {
            // A second completion through setException or setResult throws here, leaving the first
            // outcome in place.
            ensureNotComplete();
            this.completed = true;
            this.exception = exception;
        }
        // Draining runs after the lock is released, so listeners may call back into this task
        // without it being held.
        this.listenerQueue.drain(this);
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (this.lock) {
            exception = this.exception;
        }
        return exception;
    }

    @Override
    public final Task addOnSuccessListener(OnSuccessListener listener) {
        addOnSuccessListener(TaskExecutors.immediateExecutor, listener);
        return this;
    }

    @Override
    public final Object getResult() {
        Object object;
        synchronized (this.lock) {
            // The checks run in order: an incomplete task fails first, then a canceled one throws
            // CancellationException, then a stored exception is wrapped in
            // RuntimeExecutionException.
            ensureCompleted();
            ensureNotCanceled();
            if (this.exception != null) {
                throw new RuntimeExecutionException(this.exception);
            }
            object = this.result;
        }
        return object;
    }

    @Override
    public final Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        this.listenerQueue.enqueue(new OnSuccessDispatcher(executor, listener));
        notifyIfComplete();
        return this;
    }

    /**
     * Sets the result of the task and notifies the listeners. If the task is already complete,
     * an exception is thrown.
     */
    public final void setResult(Object result) {
        synchronized (this.lock) {
            ensureNotComplete();
            this.completed = true;
            this.result = result;
        }
        this.listenerQueue.drain(this);
    }

    @Override
    public final Object getResult(Class exceptionType) {
        Object result;
        synchronized (this.lock) {
            ensureCompleted();
            ensureNotCanceled();
            // isInstance(null) is false, so a successful task falls through to its result; a
            // matching exception is rethrown as it is instead of wrapped.
            if (exceptionType.isInstance(this.exception)) {
                // rethrowUnchecked is declared to return RuntimeException only so this throw
                // statement compiles; it throws the exception itself and never returns.
                throw TaskImpl.<RuntimeException>rethrowUnchecked((Throwable) exceptionType.cast(this.exception));
            } else if (this.exception != null) {
                throw new RuntimeExecutionException(this.exception);
            } else {
                result = this.result;
            }
        }
        return result;
    }

    /**
     * Sets the task as canceled, but only if it hasn't already been completed.
     *
     * @return true if the task became canceled, false if it had already been completed.
     */
    public final boolean trySetCanceled() {
        // Unlike setException and setResult, the try methods report an earlier completion by
        // returning false rather than throwing.
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            // Cancellation leaves result and exception null; getResult reports it through
            // ensureNotCanceled before looking at the exception.
            this.canceled = true;
        }
        this.listenerQueue.drain(this);
        return true;
    }

    /**
     * Sets the exception for the task, but only if the task hasn't already been completed.
     *
     * @return true if the exception was set, false if the task had already been completed.
     */
    public final boolean trySetException(Exception exception) {
        Preconditions.checkNotNullWithMessage(exception, "Exception must not be null");
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.exception = exception;
        }
        this.listenerQueue.drain(this);
        return true;
    }

    /**
     * Sets the result of this task, but only if a result hasn't already been set.
     *
     * @return true if the result was set, false if a result had already been set.
     */
    public final boolean trySetResult(Object result) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = result;
        }
        this.listenerQueue.drain(this);
        return true;
    }

    private final void ensureCompleted() {
        // Fails with the given message unless one of the completion methods has run.
        Preconditions.checkStateWithMessage(this.completed, "Task is not yet complete");
    }

    private final void ensureNotCanceled() {
        if (this.canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    private final void ensureNotComplete() {
        if (this.completed) {
            throw TaskExceptions.alreadyComplete(this);
        }
    }

    private final void notifyIfComplete() {
        synchronized (this.lock) {
            if (!this.completed) {
                return;
            }
        }
        // Called outside the lock; drain itself returns at once if another drain is already
        // running.
        this.listenerQueue.drain(this);
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception passes the
        // compiler's checks; the cast is unchecked and does nothing at runtime.
        throw (T) thrown;
    }
}

/*
 * Holds a task that completes once, either with a result through setResult or with an exception
 * through setException. Any later completion is ignored. The lock guards the complete flag, the
 * result, the exception and the registration of listeners. Listeners added before completion are
 * queued and then run by the thread that completes the task. Listeners added after completion run
 * at once on the caller's thread.
 */
package app.tasks.impl;

import app.tasks.api.OnFailureListener;
import app.tasks.api.OnSuccessListener;
import app.tasks.api.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * The task that a TaskSource controls: it completes once, with a result or an exception, and then
 * calls the matching listeners on the completing thread. A listener added after completion is
 * called at once.
 */
public final class TaskSourceImpl extends Task {
    private final Object lock = new Object();
    private final List successListeners = new ArrayList();
    private final List failureListeners = new ArrayList();
    /**
     * Set to true only inside the lock, and never reset; this is the check that turns a second
     * setResult or setException into a no-op.
     */
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * A TaskSource has no way to cancel, so this is always false.
     */
    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public Task addOnFailureListener(OnFailureListener listener) {
        synchronized (lock) {
            // Checking completion and queueing share the lock, so a listener is either queued and
            // later called by the completing thread, or sees complete and is called below.
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        // After completion only the matching kind fires: after setException(e), a failure listener
        // gets e here and a success listener is skipped.
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    @Override
    public Task addOnSuccessListener(OnSuccessListener listener) {
        synchronized (lock) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        // Listeners run outside the lock on the completing thread; both lists are then emptied,
        // since complete now routes every new listener to the immediate path.
        for (Object listener : successListeners) {
            ((OnSuccessListener) listener).onSuccess(value);
        }
        successListeners.clear();
        failureListeners.clear();
    }

    public void setException(Exception value) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            exception = value;
        }
        for (Object listener : failureListeners) {
            ((OnFailureListener) listener).onFailure(value);
        }
        successListeners.clear();
        failureListeners.clear();
    }
}

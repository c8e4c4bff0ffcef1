/*
 * Runnable that holds the dispatcher's lock, rechecks the listener and passes it the task's
 * exception. OnFailureDispatcher schedules it only for tasks that are neither successful nor
 * canceled.
 */
package app.tasks;

import app.connection.Preconditions;

final class FailureNotifier implements Runnable {
    private final OnFailureDispatcher owner;
    private final Task task;

    FailureNotifier(final OnFailureDispatcher owner, final Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (OnFailureDispatcher.getLock(owner)) {
            if (OnFailureDispatcher.getListener(owner) != null) {
                OnFailureDispatcher.getListener(owner).onFailure((Exception) Preconditions.checkNotNull(task.getException()));
            }
        }
    }
}

/*
 * Runnable that holds the owner's lock, checks the owner's listener and, if it is set, passes the
 * task's result to it through onSuccess; with no listener it does nothing.
 */
package app.tasks;

final class CanceledNotifier implements Runnable {
    private final ExecutorListenerRegistration owner;
    private final Task task;

    CanceledNotifier(final ExecutorListenerRegistration owner, final Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (ExecutorListenerRegistration.getLock(owner)) {
            if (ExecutorListenerRegistration.getListener(owner) != null) {
                ExecutorListenerRegistration.getListener(owner).onSuccess(task.getResult());
            }
        }
    }
}

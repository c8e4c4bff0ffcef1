/*
 * Runnable that holds the dispatcher's lock and hands the task to the listener's onComplete,
 * unless reset has already cleared that listener.
 */
package app.tasks;

final class SuccessNotifier implements Runnable {
    private final OnSuccessDispatcher owner;
    private final Task task;

    SuccessNotifier(final OnSuccessDispatcher owner, final Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (OnSuccessDispatcher.getLock(owner)) {
            if (OnSuccessDispatcher.getListener(owner) != null) {
                OnSuccessDispatcher.getListener(owner).onComplete(task);
            }
        }
    }
}

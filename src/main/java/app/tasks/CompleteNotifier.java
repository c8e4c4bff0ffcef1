/*
 * Runnable that holds the dispatcher's lock and calls onCanceled on its listener if one is still
 * set. The recheck covers a reset made after the notifier was scheduled.
 */
package app.tasks;

final class CompleteNotifier implements Runnable {
    private final OnCompleteDispatcher owner;

    CompleteNotifier(final OnCompleteDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (OnCompleteDispatcher.getLock(owner)) {
            if (OnCompleteDispatcher.getListener(owner) != null) {
                OnCompleteDispatcher.getListener(owner).onCanceled();
            }
        }
    }
}

/*
 * FIFO of registrations, created lazily on first enqueue, in which each entry is removed as it is
 * dispatched.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue {
    private final Object lock = new Object();

    private Queue queue;
    private boolean draining;

    public final void enqueue(CompletionListener listener) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            this.queue.add(listener);
        }
    }

    public final void drain(Task task) {
        CompletionListener completionListener;
        synchronized (this.lock) {
            // A drain already under way, including one re-entered from a dispatch, returns at
            // once; the running loop picks up anything enqueued meanwhile.
            if (this.queue == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        while (true) {
            synchronized (this.lock) {
                // Polling one entry per lock hold lets dispatch run without the lock.
                completionListener = (CompletionListener) this.queue.poll();
                if (completionListener == null) {
                    this.draining = false;
                    return;
                }
            }
            completionListener.dispatch(task);
        }
    }
}

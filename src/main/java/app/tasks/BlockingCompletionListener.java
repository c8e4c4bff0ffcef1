/*
 * Lets a thread block until a task reaches any outcome. Each of the three callbacks counts down a
 * one-shot latch, and await or awaitTimeout returns once that latch reaches zero.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class BlockingCompletionListener implements CompletionListener2 {
    /**
     * The count of one means the first callback releases every waiter, and any later callback
     * leaves the count at zero.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    BlockingCompletionListener(Tasks accessor) {
    }

    public final boolean awaitTimeout(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return latch.await(timeout, timeUnit);
    }

    public final void await() throws InterruptedException {
        latch.await();
    }

    @Override
    public final void onFailure(Exception exception) {
        latch.countDown();
    }


    @Override
    public final void onSuccess(Object o) {
        latch.countDown();
    }

    @Override
    public final void onCanceled() {
        latch.countDown();
    }
}

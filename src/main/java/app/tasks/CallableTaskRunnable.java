/*
 * Runs a callable and stores its outcome in the given task: the returned value becomes the result,
 * and a thrown failure becomes the exception.
 */
package app.tasks;

import java.util.concurrent.Callable;

final class CallableTaskRunnable implements Runnable {
    private final TaskImpl source;
    private final Callable callable;

    CallableTaskRunnable(final TaskImpl source, final Callable callable) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            Object res = callable.call();
            source.setResult(res);
        } catch (Exception e) {
            source.setException(e);
        } catch (Throwable e) {
            source.setException(new RuntimeException(e));
        }
    }
}

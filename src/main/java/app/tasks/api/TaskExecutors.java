/*
 * Singleton created when the class is loaded. Its constructor builds an I/O executor, a direct
 * executor and a background executor. getMainThreadExecutor does not use these fields; it returns
 * the shared immediateExecutor from app.tasks.TaskExecutors.
 */
package app.tasks.api;

import app.tasks.impl.TaskExecutorsImpl;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutors {
    private static final TaskExecutors INSTANCE = new TaskExecutors();
    private final ExecutorService ioExecutor;
    private final Executor directExecutor;
    private final Executor backgroundExecutor;

    private TaskExecutors() {
        ioExecutor = TaskExecutorsImpl.ioExecutor();
        directExecutor = new DirectExecutor();
        backgroundExecutor = TaskExecutorsImpl.backgroundExecutor();
    }

    public static Executor getMainThreadExecutor() {
        return app.tasks.TaskExecutors.immediateExecutor;
    }

    static final class DirectExecutor implements Executor {
        @Override
        public final void execute(final Runnable command) {
            // Runs the command synchronously on the calling thread, so any exception it throws
            // reaches the caller.
            command.run();
        }
    }
}

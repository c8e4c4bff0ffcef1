package app.tasks.impl;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors behind TaskExecutors: a pool for I/O work and one background thread.
 */
public final class TaskExecutorsImpl {
    public static ExecutorService ioExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static Executor backgroundExecutor() {
        return Executors.newSingleThreadExecutor();
    }
}

/*
 * Holds shared executor instances, each created once when the class is loaded.
 */
package app.tasks;

import java.util.concurrent.Executor;

public abstract class TaskExecutors {
    static final Executor backgroundExecutor = new BackgroundExecutor();
    public static final Executor immediateExecutor = new MainThreadExecutor();
}

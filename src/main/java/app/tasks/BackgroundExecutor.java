package app.tasks;

import java.util.concurrent.Executor;

/**
 * Runs each command on the thread that calls execute, before execute returns. The blocking await
 * and the continuation chains use it for their internal listeners.
 */
final class BackgroundExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}

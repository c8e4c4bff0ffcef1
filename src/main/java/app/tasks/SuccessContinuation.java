package app.tasks;

/**
 * A function that returns a {@link Task} when applied to the result of another Task.
 */
public interface SuccessContinuation {
    /**
     * Returns a Task derived from the given result.
     */
    Task then(Object result);
}

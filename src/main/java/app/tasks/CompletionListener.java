package app.tasks;

/**
 * A listener registration that is dispatched by a {@link ListenerQueue}
 */
interface CompletionListener {
    /**
     * Called when a {@link Task} completes
     */
    void dispatch(Task task);

    /**
     * Resets the registration so it will not be fired.
     */
    void reset();
}

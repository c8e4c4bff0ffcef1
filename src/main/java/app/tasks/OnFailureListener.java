package app.tasks;

/**
 * Listener for Tasks that receives notification when a task fails.
 */
public interface OnFailureListener {

    /**
     * Called when the Task fails.
     *
     * @param exception The exception thrown.
     */
    void onFailure(Exception exception);
}

package app.tasks;

/**
 * Listener for Tasks that receives notification when a task is canceled.
 */
public interface OnCanceledListener {

    /**
     * Called when the observed task completes by being canceled.
     */
    void onCanceled();
}

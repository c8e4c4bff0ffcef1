package app.tasks;

/**
 * Listener for Tasks that receives notification when a task completes.
 */
public interface  OnCompleteListener {

    /**
     * Called when the Task completes with a result, an error, or cancellation.
     */
     void onComplete(Task task);
}

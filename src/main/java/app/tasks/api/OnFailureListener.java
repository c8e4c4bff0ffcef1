/*
 * Callback that receives the exception of a task that failed.
 */
package app.tasks.api;

public interface OnFailureListener {
    void onFailure(Exception exception);
}

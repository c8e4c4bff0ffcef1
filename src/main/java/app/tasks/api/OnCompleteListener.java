/*
 * Callback that receives the task itself rather than only its result.
 */
package app.tasks.api;

public interface OnCompleteListener {
    void onComplete(Task task);
}

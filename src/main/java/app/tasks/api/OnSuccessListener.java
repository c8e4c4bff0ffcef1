/*
 * Callback that receives a task's result value as a plain Object.
 */
package app.tasks.api;

public interface OnSuccessListener {
    void onSuccess(Object o);
}

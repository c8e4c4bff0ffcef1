/*
 * Callback that receives an Exception through onError.
 */
package app.request;

public interface ExceptionHandler {
    void onError(Exception exception);
}

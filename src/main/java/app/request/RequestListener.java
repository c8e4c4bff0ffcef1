/*
 * Single-method callback that is invoked with a Request.
 */
package app.request;

public interface RequestListener {
    void onRequest(Request request);
}

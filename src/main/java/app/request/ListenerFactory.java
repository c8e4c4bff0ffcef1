/*
 * Builds a RequestListener from a string, a class, an Encoding and Settings.
 */
package app.request;

public interface ListenerFactory {
    RequestListener createListener(String s, Class aClass, Encoding encoding, Settings settings);
}

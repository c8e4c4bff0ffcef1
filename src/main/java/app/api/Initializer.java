/*
 * Offers a static init() hook whose body is empty.
 */
package app.api;

public abstract class Initializer {
    /**
     * Does nothing.
     */
    public static void init() {
    }
}

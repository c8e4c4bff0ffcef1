/*
 * Holds one static method whose empty body returns without any effect.
 */
package app.loader;

public abstract class Noop {
    public static void doNothing() {
        // intentionally empty
    }
}

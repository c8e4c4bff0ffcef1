/*
 * Reports a feature as never disabled, because isDisabled always returns false.
 */
package app.util;

public abstract class FalseFeatures {

    public static boolean isDisabled() {
        return false;
    }
}

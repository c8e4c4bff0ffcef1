/* Stand-in for MapLibre Android (org.maplibre.android), a native map renderer that cannot load on the JVM. */
package org.maplibre.android.utils;

public class MathUtils {
    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}

// Stand-in for MapLibre's MapRenderer (the native map renderer cannot load on the JVM): only the
// refresh-mode type that the app/mapview copy reads.
package org.maplibre.android.maps.renderer;

public abstract class MapRenderer {
    public enum RenderingRefreshMode {
        WHEN_DIRTY,
        CONTINUOUS
    }
}

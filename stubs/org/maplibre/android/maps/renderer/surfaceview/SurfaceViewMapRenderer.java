// Stand-in for MapLibre's SurfaceViewMapRenderer (the native map renderer cannot load on the
// JVM): the renderer type the app/mapview surface view holds; it draws nothing.
package org.maplibre.android.maps.renderer.surfaceview;

import org.maplibre.android.maps.renderer.MapRenderer;

public class SurfaceViewMapRenderer extends MapRenderer {
}

/* Stand-in for MapLibre Android (org.maplibre.android), a native map renderer that cannot load on the JVM:
   screen pixels and coordinates of the map's current camera, in Web Mercator with 512-pixel tiles, north up. */
package org.maplibre.android.maps;

import android.graphics.PointF;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public class Projection {
    private final MapLibreMap map;

    Projection(MapLibreMap map) {
        this.map = map;
    }

    private double worldSize() {
        return 512 * Math.pow(2, map.getCameraPosition().zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public PointF toScreenLocation(LatLng location) {
        LatLng center = map.getCameraPosition().target;
        double size = worldSize();
        return new PointF(
                (float) ((mercatorX(location.getLongitude()) - mercatorX(center.getLongitude())) * size + map.getWidth() / 2.0),
                (float) ((mercatorY(location.getLatitude()) - mercatorY(center.getLatitude())) * size + map.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize();
        double x = mercatorX(camera.target.getLongitude()) + (point.x - map.getWidth() / 2.0) / size;
        double y = mercatorY(camera.target.getLatitude()) + (point.y - map.getHeight() / 2.0) / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }

    /** The zoom at which distances on screen are minScale times those of the current zoom. */
    public double calculateZoom(float minScale) {
        return map.getCameraPosition().zoom + Math.log(minScale) / Math.log(2);
    }
}

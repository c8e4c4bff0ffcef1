/* Stand-in for MapLibre Android (org.maplibre.android), a native map renderer that cannot load on the JVM:
   the camera changes the code asks for; a bounds fit computes the Web Mercator zoom that shows the
   box inside the view less its padding (512-pixel world at zoom 0). */
package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

public final class CameraUpdateFactory {
    static final double MAX_ZOOM = 25.5;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return map -> cameraPosition;
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).target(latLng).build();
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final double zoom) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).target(latLng).zoom(zoom).build();
    }

    public static CameraUpdate zoomTo(final double zoom) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).zoom(zoom).build();
    }

    public static CameraUpdate zoomBy(final double amount) {
        return map -> new CameraPosition.Builder(map.getCameraPosition())
                .zoom(clamp(map.getCameraPosition().zoom + amount)).build();
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBounds(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int paddingLeft, final int paddingTop,
                                               final int paddingRight, final int paddingBottom) {
        return map -> {
            double west = mercatorX(bounds.getLonWest());
            double east = mercatorX(bounds.getLonEast());
            double north = mercatorY(bounds.getLatNorth());
            double south = mercatorY(bounds.getLatSouth());
            double width = map.getWidth() - paddingLeft - paddingRight;
            double height = map.getHeight() - paddingTop - paddingBottom;
            double zoom = map.getCameraPosition().zoom;
            if (width > 0 && height > 0) {
                double scaleX = east > west ? width / (east - west) : Double.MAX_VALUE;
                double scaleY = south > north ? height / (south - north) : Double.MAX_VALUE;
                zoom = clamp(Math.log(Math.min(scaleX, scaleY)) / Math.log(2));
            }
            return new CameraPosition.Builder(map.getCameraPosition()).target(bounds.getCenter()).zoom(zoom).build();
        };
    }

    /** x in pixels of a 512-pixel world at zoom 0. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360 * 512;
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 512;
    }

    static double clamp(double zoom) {
        return Math.max(0, Math.min(MAX_ZOOM, zoom));
    }
}

/* Stand-in for MapLibre Android (org.maplibre.android), a native map renderer that cannot load on the JVM:
   the map of one MapView: its style, camera (moves and animations end at once) and switches. */
package org.maplibre.android.maps;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;

public final class MapLibreMap {
    private final MapView mapView;
    private final UiSettings uiSettings;
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private Style style;
    private CameraPosition cameraPosition = CameraPosition.DEFAULT;

    MapLibreMap(MapView mapView) {
        this.mapView = mapView;
        uiSettings = new UiSettings(mapView);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /**
     * Always 0 in this stub; MapLibre returns the map's set minimum zoom, 0 until changed.
     */
    public double getMinZoomLevel() {
        return 0;
    }

    /**
     * Always 25.5 in this stub; MapLibre returns the map's set maximum zoom, 25.5 until changed.
     */
    public double getMaxZoomLevel() {
        return 25.5;
    }

    public Style getStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        // Before the style loads, this stub drops the callback; MapLibre queues it until loading
        // ends.
        if (getStyle() != null) {
            onStyleLoaded.onStyleLoaded(style);
        }
    }

    public void setStyle(String uri) {
        setStyle(uri, null);
    }

    /** Loading a style replaces the one before, with its sources, layers and images. */
    public void setStyle(String uri, Style.OnStyleLoaded onStyleLoaded) {
        if (style != null) {
            style.clear();
        }
        style = new Style(uri);
        // Runs before setStyle returns; MapLibre loads the style asynchronously and calls back
        // afterwards.
        if (onStyleLoaded != null) {
            onStyleLoaded.onStyleLoaded(style);
        }
    }

    /** Removes the map's annotations; this stand-in holds none (the code draws through style sources). */
    public void clear() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Width of the map's view in pixels. */
    public int getWidth() {
        return mapView.getWidth();
    }

    /** Height of the map's view in pixels. */
    public int getHeight() {
        return mapView.getHeight();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        moveCamera(map -> cameraPosition);
    }

    public void moveCamera(CameraUpdate update) {
        moveCamera(update, null);
    }

    public void moveCamera(CameraUpdate update, CancelableCallback callback) {
        cameraPosition = update.getCameraPosition(this);
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void easeCamera(CameraUpdate update) {
        moveCamera(update, null);
    }

    public void easeCamera(CameraUpdate update, int durationMs) {
        moveCamera(update, null);
    }

    public void easeCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update, callback);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update, callback);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        moveCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update, callback);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }
}

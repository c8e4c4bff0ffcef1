package app.geo;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Projection;
import org.maplibre.android.maps.UiSettings;

/**
 * Helpers around a MapLibre map: switching off gestures and the compass, building a camera update
 * that fits a LatLngBounds inside padded view edges, and calling MapView.onDestroy except on
 * listed devices. BoundsCameraFit computes its target and zoom from the map's current projection
 * when the map asks for the camera position. Its result therefore depends on the camera in effect
 * at that moment.
 */
abstract public class MapCameraUtils {

    public static void disableMapOptions(UiSettings mapOptions) {

        mapOptions.setScrollGesturesEnabled(false);
        mapOptions.setZoomGesturesEnabled(false);
        mapOptions.setRotateGesturesEnabled(false);
        mapOptions.setTiltGesturesEnabled(false);
        mapOptions.setCompassEnabled(false);

    }

    public static CameraUpdate createFitBounds(LatLngBounds bounds, int padding) {

        // The same padding is used on all four sides.
        return createFitBoundsWithPadding(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate createFitBoundsWithPadding(LatLngBounds bounds, int leftPadding, int topPadding, int rightPadding, int bottomPadding) {

        // The four values end up in the RectF as left, top, right and bottom, in the order passed
        // here.
        return new BoundsCameraFit(bounds,
                leftPadding,
                topPadding,
                rightPadding,
                bottomPadding);
    }

    // устройства, на которых onDestroy() у MapView не вызывается
    static String[] blockedDevices = {"ville", "villec2", "ASUS_Z007", "ASUS_Z00D", "msm8x25q_i2", "C1905", "arubaslim", "E5823", "u0",
            "P731A20","t03g", "vivo", "LT26w", "vee7ds", "delos3geur", "cp3dug", "ST26i", "Fly", "GT-I9100", "primou", "msm8625_d9",
            "ASUS_T00I"};

    /**
     * Set form of the device list, for the lookup against Build.DEVICE.
     */
    static Set blockedDeviceSet = new HashSet(Arrays.asList(blockedDevices));

    public static void applyRenderWorkaround(final MapView mapView) {
        // On a device whose Build.DEVICE is in the set, the MapView is left without onDestroy.
        if (blockedDeviceSet.contains(Build.DEVICE)) return;

        mapView.onDestroy();
    }

    final static class BoundsCameraFit implements CameraUpdate {

        private LatLngBounds bounds;
        private RectF padding;

        public BoundsCameraFit(LatLngBounds bounds, RectF padding) {
            this.bounds = bounds;
            this.padding = padding;
        }

        public BoundsCameraFit(LatLngBounds bounds, int[] padding) {
            this(bounds, new RectF(
                    padding[0], padding[1], padding[2], padding[3]
            ));
        }

        public BoundsCameraFit(LatLngBounds bounds, int top, int right, int bottom, int left) {
            this(bounds, new int[]{top, right, bottom, left});
        }

        @Override
        public CameraPosition getCameraPosition(org.maplibre.android.maps.MapLibreMap o) {
            Projection projection = o.getProjection();
            UiSettings options = o.getUiSettings();
            RectF padding = getPadding();

            // Starting at opposite extremes lets the first projected corner set both the minimum
            // and the maximum.
            PointF minPixel = new PointF(Float.MAX_VALUE, Float.MAX_VALUE);
            PointF maxPixel = new PointF(-Float.MAX_VALUE, -Float.MAX_VALUE);
            // zoom holds the view height from UiSettings; each y below is taken as zoom minus the
            // screen y, so y grows upward.
            float zoom = options.getHeight();
            for (LatLng point : getBounds().toLatLngs()) {
                PointF pixel = projection.toScreenLocation(point);

                maxPixel.x = Math.max(maxPixel.x, pixel.x);
                minPixel.x = Math.min(minPixel.x, pixel.x);
                maxPixel.y = Math.max(maxPixel.y, zoom - pixel.y);
                minPixel.y = Math.min(minPixel.y, zoom - pixel.y);
            }
            float deltaX = maxPixel.x - minPixel.x;
            float deltaY = maxPixel.y - minPixel.y;
            // This is the available pixels per pixel of the current bounds span on each axis, and
            // the smaller factor makes both axes fit. Example: width 1000, left and right padding
            // 50 and deltaX 450 give scaleX 2; if scaleY is 1.5, scale is 1.5.
            float scaleX = (options.getWidth() - padding.left - padding.right) / deltaX;
            float scaleY = (options.getHeight() - padding.top - padding.bottom) / deltaY;
            float scale = scaleX < scaleY ? scaleX : scaleY;
            // calculateZoom turns the scale factor into a zoom level, which is then clamped
            // between the map's minimum and maximum zoom levels.
            double scaleZoom = projection.calculateZoom(scale);

            float realZoom = (float) o.getMinZoomLevel();
            float realM_PER_DP = (float) o.getMaxZoomLevel();
            double deltaZoom = scaleZoom;
            double goalZoom = org.maplibre.android.utils.MathUtils.clamp(deltaZoom, realZoom, realM_PER_DP);

            // Padding is converted to current-projection pixels by dividing by scale and is added
            // outside the bounds. Because y is flipped, top padding extends maxPixel.y and bottom
            // padding lowers minPixel.y.
            float paddedRight = maxPixel.x + padding.right / scale;
            float paddedBottom = maxPixel.y + padding.top / scale;
            float paddedLeft = minPixel.x - padding.left / scale;
            float paddedTop = minPixel.y - padding.bottom / scale;
            PointF paddedCenter = new PointF(
                    (paddedRight + paddedLeft) / 2,
                    (paddedBottom + paddedTop) / 2
            );
            // Flips the centre back to screen y before projecting it to a LatLng.
            paddedCenter.y = zoom - paddedCenter.y;

            LatLng paddedTarget = projection.fromScreenLocation(paddedCenter);
            // Tilt and bearing are reset to 0, so the fitted camera is always north-up and flat.
            return new CameraPosition.Builder()
                    .target(paddedTarget)
                    .zoom((float) goalZoom)
                    .tilt(0.0)
                    .bearing(0.0)
                    .build();
        }

        public RectF getPadding() {
            return padding;
        }

        public LatLngBounds getBounds() {
            return bounds;
        }
    }

}

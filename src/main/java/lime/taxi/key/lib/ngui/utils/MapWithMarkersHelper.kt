package lime.taxi.key.lib.ngui.utils

import com.google.gson.JsonObject
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point

fun ParamPoint.toLatLng(): LatLng = LatLng(this.lat, this.lon)

/**
 * GeoJSON Point takes longitude first, the reverse of LatLng.
 */
fun ParamPoint.toPoint(): Point = Point.fromLngLat(this.lon, this.lat)

fun LatLng.latLngToPoint(): Point = Point.fromLngLat(this.longitude, this.latitude)

/**
 * Draws a finished trip on a small map: the approach line, the route and the first/last markers,
 * then fits the camera to the markers. Each call works on the map's loaded style and does nothing
 * while no style is loaded.
 */
class MapWithMarkersHelper(private val mapView: MapView) {

    private var markers: List<Point> = emptyList()

    fun drawApproachLine(from: Point, to: Point) {
        setLine(approachSourceId, approachLayerId, listOf(from, to))
    }

    fun drawRoute(path: List<LatLng>) {
        setLine(routeSourceId, routeLayerId, path.map { it.latLngToPoint() })
    }

    /** The first point gets the start icon, every later one the finish icon. */
    fun showMarkers(points: List<Point>) {
        markers = points
        val features = points.mapIndexed { index, point ->
            val props = JsonObject().apply {
                addProperty("icon_name", if (index == 0) "from_icon_name" else "to_icon_name")
            }
            Feature.fromGeometry(point, props)
        }
        withStyle { style ->
            val source = style.getSource(markersSourceId) as GeoJsonSource?
                ?: GeoJsonSource(markersSourceId).also {
                    style.addSource(it)
                    style.addLayer(
                        SymbolLayer(markersLayerId, markersSourceId).withProperties(
                            PropertyFactory.iconImage(Expression.get("icon_name")),
                            PropertyFactory.iconAllowOverlap(true),
                            PropertyFactory.iconIgnorePlacement(true)
                        )
                    )
                }
            source.setGeoJson(FeatureCollection.fromFeatures(features))
        }
    }

    /** Centres on a single marker; two or more are fitted inside the view less the padding. */
    fun fitToMarkers() {
        if (markers.isEmpty()) return
        val latLngs = markers.map { LatLng(it.latitude(), it.longitude()) }
        mapView.getMapAsync { map ->
            if (latLngs.size == 1) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs[0], singleMarkerZoom))
            } else {
                val bounds = LatLngBounds.Builder().includes(latLngs).build()
                val padding = (markerPaddingDp * mapView.resources.displayMetrics.density).toInt()
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
            }
        }
    }

    private fun setLine(sourceId: String, layerId: String, points: List<Point>) {
        withStyle { style ->
            val source = style.getSource(sourceId) as GeoJsonSource?
                ?: GeoJsonSource(sourceId).also {
                    style.addSource(it)
                    style.addLayer(
                        LineLayer(layerId, sourceId).withProperties(
                            PropertyFactory.lineCap("round"),
                            PropertyFactory.lineJoin("round"),
                            PropertyFactory.lineWidth(lineWidth)
                        )
                    )
                }
            source.setGeoJson(Feature.fromGeometry(LineString.fromLngLats(points)))
        }
    }

    private fun withStyle(block: (Style) -> Unit) {
        mapView.getMapAsync { map -> map.style?.let(block) }
    }

    companion object {
        private const val approachSourceId = "approach_line_source"
        private const val approachLayerId = "approach_line_layer"
        private const val routeSourceId = "route_source"
        private const val routeLayerId = "route_layer"
        private const val markersSourceId = "markers_source"
        private const val markersLayerId = "markers_layer"
        private const val lineWidth = 4f
        private const val singleMarkerZoom = 15.0
        private const val markerPaddingDp = 32
    }
}

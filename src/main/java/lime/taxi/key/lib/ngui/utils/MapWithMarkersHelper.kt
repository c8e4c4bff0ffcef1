package lime.taxi.key.lib.ngui.utils

import com.google.gson.JsonObject
import lime.taxi.key.lib.ngui.orderprogress.OnMapCameraUpdate
import lime.taxi.key.lib.ngui.utils.maps.MapIconProvider
import lime.taxi.taxiclient.webAPIv2.ParamAddressInfo
import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import org.maplibre.android.camera.CameraUpdate
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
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
 * Draws an order on a map: the approach line, the route and the first/last markers, the addresses,
 * the track, the pickup point and the cars, and moves the camera to them within the top and bottom
 * padding the screen's panels cover. Each drawing call works on the map's loaded style and does
 * nothing while no style is loaded.
 */
class MapWithMarkersHelper(private val mapView: MapView) {

    private var markers: List<Point> = emptyList()
    private val sources = MapSourceManager(mapView, MapIconProvider(mapView.context))
    private var cameraUpdateListener: OnMapCameraUpdate? = null
    private var topPadding = 0
    private var bottomPadding = 0
    private var pickupPoint: Point? = null
    /** Car positions by car idx, set by setAutoMarker. */
    private val autoMarkers = LinkedHashMap<Int, LatLng>()
    /** False until the screen's first camera move has finished; zoomToRoute waits for it. */
    private var cameraReady = false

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
        moveCameraTo(markers.map { LatLng(it.latitude(), it.longitude()) }, 0)
    }

    /** The points become the markers the camera is fitted to, and the camera moves to them now. */
    fun moveCameraToPoints(points: List<Point>) {
        markers = points
        fitToMarkers()
    }

    /** Fits the bounds inside the view less the marker padding and the panels' padding. */
    fun cameraUpdateForBounds(bounds: LatLngBounds): CameraUpdate {
        val padding = (markerPaddingDp * mapView.resources.displayMetrics.density).toInt()
        return CameraUpdateFactory.newLatLngBounds(bounds, padding, padding + topPadding, padding, padding + bottomPadding)
    }

    fun setTopPadding(padding: Int) {
        topPadding = padding
    }

    fun setBottomPadding(padding: Int) {
        bottomPadding = padding
    }

    fun topPadding(): Int = topPadding

    fun bottomPadding(): Int = bottomPadding

    /** The listener is told where the order's car is each time updateAutoMarker draws it. */
    fun setCameraUpdateListener(listener: OnMapCameraUpdate?) {
        cameraUpdateListener = listener
    }

    /** Draws the order's car alone and hands its position to the camera listener. */
    fun updateAutoMarker(auto: ParamAutoInfo) {
        val coord = auto.coord ?: return
        showAutos(listOf(auto))
        cameraUpdateListener?.moveCamera(coord, autoMoveDurationMs, false)
    }

    /** Cars without coordinates are left out; each car's icon turns by its azimuth. */
    fun showAutos(autos: List<ParamAutoInfo>, autoZoomLevel: AutoZoomState = AutoZoomDefault) {
        val features = autos.filter { it.coord != null }.map { auto ->
            val props = JsonObject().apply {
                addProperty("azimuth", auto.azimuth)
                addProperty("idx", auto.idx)
            }
            Feature.fromGeometry(auto.coord.toPoint(), props)
        }
        sources.setAutoMarkers(features, autoZoomLevel)
    }

    /** Remembers where car idx is for zoomToMarkers; a null position forgets it. */
    fun setAutoMarker(latLng: LatLng?, idx: Int) {
        if (latLng == null) autoMarkers.remove(idx) else autoMarkers[idx] = latLng
    }

    /** Draws the pickup point; a radius (minutes to arrival) shows in its icon, none shows the pin. */
    fun setPickupPoint(center: Point, radius: Int?) {
        pickupPoint = center
        sources.setArrivingPoint(center)
        sources.setArrivingIconIndex(radius)
    }

    /** Fits the camera to the pickup point and the cars set by setAutoMarker over durationMs. */
    fun zoomToMarkers(durationMs: Int) {
        val points = listOfNotNull(pickupPoint?.let { LatLng(it.latitude(), it.longitude()) }) + autoMarkers.values
        moveCameraTo(points, durationMs)
    }

    /** Shows the addresses' markers, first to last, and fits the camera to them. */
    fun showAddresses(addresses: List<ParamAddressInfo>) {
        val points = addresses.mapNotNull { it.coord?.toPoint() }
        sources.setAddressPoints(points)
        moveCameraToPoints(points)
    }

    /** Shows the addresses and draws the track the car drove through them. */
    fun showAddressesAndTrack(addresses: List<ParamAddressInfo>, track: List<ParamPoint>) {
        showAddresses(addresses)
        sources.setPathFeature(Feature.fromGeometry(LineString.fromLngLats(track.map { it.toPoint() })))
    }

    /** Shows the stations' markers and a line through them, in order. */
    fun showRoute(listOfStations: List<Point>) {
        sources.setAddressPoints(listOfStations)
        sources.setPathFeature(Feature.fromGeometry(LineString.fromLngLats(listOfStations)))
    }

    /** Moves the camera to latLng at the current zoom, then runs the callback. */
    fun moveCamera(map: MapLibreMap, latLng: LatLng, callback: MapLibreMap.CancelableCallback) {
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng), callback)
    }

    /** Marks the screen's first camera move as done, so zoomToRoute may move the camera. */
    fun onCameraReady() {
        cameraReady = true
    }

    /** Fits the camera to the start and the route once the first camera move is done. */
    fun zoomToRoute(start: LatLng, path: List<LatLng>) {
        if (cameraReady) moveCameraTo(listOf(start) + path, routeZoomDurationMs)
    }

    /** Removes everything drawn on the map and forgets the markers. */
    fun clear() {
        markers = emptyList()
        pickupPoint = null
        autoMarkers.clear()
        sources.clearSources()
        setLine(approachSourceId, approachLayerId, emptyList())
        setLine(routeSourceId, routeLayerId, emptyList())
        showMarkers(emptyList())
    }

    /** Centres on a single point; two or more are fitted by cameraUpdateForBounds. Instant at 0 ms. */
    private fun moveCameraTo(latLngs: List<LatLng>, durationMs: Int) {
        if (latLngs.isEmpty()) return
        val update = if (latLngs.size == 1) CameraUpdateFactory.newLatLngZoom(latLngs[0], singleMarkerZoom)
            else cameraUpdateForBounds(LatLngBounds.Builder().includes(latLngs).build())
        mapView.getMapAsync { map ->
            if (durationMs > 0) map.animateCamera(update, durationMs) else map.moveCamera(update)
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
        private const val autoMoveDurationMs = 1000
        private const val routeZoomDurationMs = 1000
    }
}

/*
 * Keeps a fixed set of MapLibre GeoJSON sources and layers on the map's current style, and writes
 * route lines, car markers and address icons into them. Each public method that changes the map
 * runs inside getMapAsync and returns early when no style is loaded. Most of these methods then
 * create their source and layer on first use through a matching ensure method before replacing
 * that source's data. Two empty separator layers fix the drawing order: route lines sit below the
 * first separator, car markers sit between the two, and address icons sit above the second. The
 * instance holds state that all callbacks share: cached source handles, the last proposal paths,
 * the arriving icon state and the last zoom state.
 */
package lime.taxi.key.lib.ngui.utils

import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import lime.taxi.key.lib.ngui.utils.maps.MapIconProvider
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
import app.res2.ColorIds
import app.res2.DrawableIds

/**
 * Needs a MapView whose context and resources supply the line colors and the car bitmap, and an
 * icon provider for the pin, marker, car and time images.
 */
class MapSourceManager(
    private val mapView: MapView,
    private val iconProvider: MapIconProvider,
) {
    /**
     * Cached handles to sources and layers. Each ensure method reassigns its field from the style
     * on every call, so a handle left from an older style is replaced before it is used.
     */
    private var predlagSource1: GeoJsonSource? = null
    private var predlagLayer1: LineLayer? = null
    private var predlagSource2: GeoJsonSource? = null
    private var predlagLayer2: LineLayer? = null
    private var compoundSource: GeoJsonSource? = null
    private var autoMarkersSource: GeoJsonSource? = null
    private var addressesSource: GeoJsonSource? = null
    private var predlagMarkerSource: GeoJsonSource? = null
    private var pathSource: GeoJsonSource? = null
    /**
     * Path last sent to the first proposal source. updateRoute compares its contents with the new
     * path and skips resending unchanged geometry. Only the reference is kept, so a changed path
     * must arrive as a new list rather than the same list edited in place.
     */
    private var lastPath: ArrayList<Point>? = null
    /**
     * Holds the same kind of path for the second proposal source.
     */
    private var lastSecondaryPath: ArrayList<Point>? = null
    /**
     * -1 means the pin icon is installed, and any other value is the last time drawn into the
     * arriving icon. It starts at a value no time takes, so the first call always draws.
     */
    private var arrivingIconIndex: Int = Int.MIN_VALUE
    /**
     * Zoom state whose icon scale was last applied to the car marker layer. It is null until the
     * first setAutoMarkers, so the first call on a layer the style already holds always resets the
     * icon size.
     */
    private var zoomState: AutoZoomState? = null

    companion object {
        private const val predlagAutoSource1Id = "predlag_auto_source_1"
        private const val predlagAutoLayer1Id = "predlag_auto_layer_1"
        private const val predlagAutoSource2Id = "predlag_auto_source_2"
        private const val predlagAutoLayer2Id = "predlag_auto_layer_2"
        private const val compoundAdrWithPathSourceId = "compound_adr_with_path_source"
        private const val compoundAdrWithPathLayerId = "compound_adr_with_path_layer"
        private const val autoMarkersSourceId = "source_auto_markers"
        private const val autoMarkersLayerId = "layer_auto_markers"
        private const val addressesSourceId = "addresses_source"
        private const val addressesLayerId = "addresses_layer"
        private const val predlagAutoMarkerSourceId = "predlag_auto_marker_source"
        private const val predlagAutoMarkerLayerId = "predlag_auto_marker_layer"
        private const val pathSourceId = "path_source"
        private const val pathLayerId = "path_layer"
        private const val separatorSourceId = "source_separator"
        private const val separatorLayerId = "layer_separator"
        private const val separatorSource2Id = "source_separator_2"
        private const val separatorLayer2Id = "layer_separator_2"

        /**
         * Proposal source ids in slot order, first then second.
         */
        private val predlagAutoSourceIds = listOf(predlagAutoSource1Id, predlagAutoSource2Id)

        /**
         * Exposes both proposal source ids as a read-only list to outside code.
         */
        val PredlagSourceIds: List<String> get() = predlagAutoSourceIds
    }

    /**
     * Creates the first proposal source and its solid line layer, or picks them up from the style
     * when the source already exists. The separators are made first because addLayerBelow needs
     * the first separator to be present.
     */
    private fun ensurePredlagSource1(style: Style) {
        val existingSource = style.getSource(predlagAutoSource1Id)
        if (existingSource == null) {
            ensureSeparatorLayers(style)
            predlagSource1 = GeoJsonSource(
                predlagAutoSource1Id,
                FeatureCollection.fromFeatures(ArrayList())
            ).also { style.addSource(it) }
            val layer = LineLayer(predlagAutoLayer1Id, predlagAutoSource1Id).withProperties(
                PropertyFactory.lineColor(
                    ContextCompat.getColor(
                        mapView.context,
                        ColorIds.routeLine
                    )
                ), PropertyFactory.lineCap("round"), PropertyFactory.lineJoin(
                    "round"
                ), PropertyFactory.lineWidth(4f)
            )
            style.addLayerBelow(layer, separatorLayerId)
            predlagLayer1 = layer
        } else {
            // The layer is fetched with a non-null cast, so a style that holds this source must
            // also hold its layer.
            predlagSource1 = existingSource as GeoJsonSource?
            predlagLayer1 = style.getLayer(predlagAutoLayer1Id) as LineLayer
        }
    }

    /**
     * Builds the second proposal slot the same way as the first. Both slots use the route color
     * and width, so two routes can be shown together and faded separately through their opacity.
     */
    private fun ensurePredlagSource2(style: Style) {
        val existingSource = style.getSource(predlagAutoSource2Id)
        if (existingSource == null) {
            ensureSeparatorLayers(style)
            predlagSource2 = GeoJsonSource(
                predlagAutoSource2Id,
                FeatureCollection.fromFeatures(ArrayList())
            ).also { style.addSource(it) }
            val layer = LineLayer(predlagAutoLayer2Id, predlagAutoSource2Id).withProperties(
                PropertyFactory.lineColor(
                    ContextCompat.getColor(
                        mapView.context,
                        ColorIds.routeLine
                    )
                ), PropertyFactory.lineCap("round"), PropertyFactory.lineJoin("round"), PropertyFactory.lineWidth(
                    4f
                )
            )
            style.addLayerBelow(layer, separatorLayerId)
            predlagLayer2 = layer
        } else {
            predlagSource2 = existingSource as GeoJsonSource?
            predlagLayer2 = style.getLayer(predlagAutoLayer2Id) as LineLayer
        }
    }

    /**
     * Builds a dotted compound route line: with round caps, a dash of 0.01 line widths draws as a
     * dot, and the gap of 2 widths spaces the dots apart. No layer handle is kept because the
     * layer's properties are never changed after creation.
     */
    private fun ensureCompoundSource(style: Style) {
        val existing = style.getSource(compoundAdrWithPathSourceId)
        if (existing == null) {
            ensureSeparatorLayers(style)
            compoundSource = GeoJsonSource(
                compoundAdrWithPathSourceId,
                FeatureCollection.fromFeatures(ArrayList())
            ).also { style.addSource(it) }
            style.addLayerBelow(
                LineLayer(compoundAdrWithPathLayerId, compoundAdrWithPathSourceId).withProperties(
                    PropertyFactory.lineDasharray(
                        arrayOf(0.01f, 2f)
                    ), PropertyFactory.lineColor(
                        ContextCompat.getColor(
                            mapView.context,
                            ColorIds.compoundRouteLine
                        )
                    ), PropertyFactory.lineCap("round"), PropertyFactory.lineJoin("round"), PropertyFactory.lineWidth(4f)
                ), separatorLayerId
            )
        } else {
            compoundSource = existing as GeoJsonSource?
        }
    }

    /**
     * Creates the car marker source and symbol layer on first use. On later calls it only rebuilds
     * the icon size when the zoom state differs from the one last applied, so ordinary marker
     * updates leave the layer untouched.
     */
    private fun ensureAutoMarkersLayer(style: Style, zoomState: AutoZoomState) {
        // The size curve below holds this value from zoom 0 to 8, then grows with base 1.3 to
        // reach 1.5 at zoom 18. With the default state, the size is 0.35 at zoom 8 and about 0.59
        // at zoom 13. Any other state starts at 0.7, which gives about 0.87 at zoom 13.
        val iconScale = if (zoomState == AutoZoomDefault) 0.35f else 0.7f
        val existing = style.getSource(autoMarkersSourceId)
        if (existing == null) {
            ensureSeparatorLayers(style)
            // The car bitmap is shared with the proposal marker layer, so it is added only when
            // neither method has added it yet.
            if (style.getImage("auto_icon_name") == null) {
                style.addImage(
                    "auto_icon_name",
                    BitmapFactory.decodeResource(mapView.resources, DrawableIds.autoMarker)
                )
            }
            autoMarkersSource = GeoJsonSource(
                autoMarkersSourceId,
                FeatureCollection.fromFeatures(ArrayList())
            ).also { style.addSource(it) }
            // Each icon turns by its feature's azimuth property. Overlap is allowed, so crowded
            // cars are still drawn.
            val layer = SymbolLayer(autoMarkersLayerId, autoMarkersSourceId).withProperties(
                PropertyFactory.iconSize(
                    Expression.interpolate(
                        Expression.exponential(1.3),
                        Expression.zoom(),
                        Expression.stop(
                            0f, Expression.literal(iconScale)
                        ),
                        Expression.stop(
                            8f, Expression.literal(iconScale)
                        ),
                        Expression.stop(18f, Expression.literal(1.5f))
                    )
                )
            ).withProperties(
                PropertyFactory.iconRotate(
                    Expression.get(
                        "azimuth"
                    )
                )
            ).withProperties(PropertyFactory.iconImage("auto_icon_name")).withProperties(PropertyFactory.iconAllowOverlap(true))
            // Sits directly above the first separator, which keeps it under the second separator
            // and so under the address icons.
            style.addLayerAbove(layer, separatorLayerId)
        } else {
            if (this.zoomState != zoomState) {
                style.getLayer(autoMarkersLayerId)?.setProperties(
                    PropertyFactory.iconSize(
                        Expression.interpolate(
                            Expression.exponential(1.3),
                            Expression.zoom(),
                            Expression.stop(
                                0f, Expression.literal(iconScale)
                            ),
                            Expression.stop(
                                8f, Expression.literal(iconScale)
                            ),
                            Expression.stop(18f, Expression.literal(1.5f))
                        )
                    )
                )
            }
            autoMarkersSource = existing as GeoJsonSource?
        }
        // Stored after both branches, so the next call compares against what the layer now shows.
        this.zoomState = zoomState
    }

    /**
     * Shows the single proposal car marker. It uses the same image and rotation as the car
     * markers, but its icon size always follows the 0.35 curve, whatever the zoom state.
     */
    private fun ensurePredlagMarkerSource(style: Style) {
        val existing = style.getSource(predlagAutoMarkerSourceId)
        if (existing == null) {
            ensureSeparatorLayers(style)
            if (style.getImage("auto_icon_name") == null) {
                style.addImage(
                    "auto_icon_name",
                    BitmapFactory.decodeResource(mapView.resources, DrawableIds.autoMarker)
                )
            }
            predlagMarkerSource = GeoJsonSource(
                predlagAutoMarkerSourceId,
                FeatureCollection.fromFeatures(ArrayList())
            ).also { style.addSource(it) }
            // The icon size here is fixed and is never reset later, unlike the car marker layer.
            val layer = SymbolLayer(predlagAutoMarkerLayerId, predlagAutoMarkerSourceId).withProperties(
                PropertyFactory.iconSize(
                    Expression.interpolate(
                        Expression.exponential(1.3),
                        Expression.zoom(),
                        Expression.stop(
                            0f, Expression.literal(0.35f)
                        ),
                        Expression.stop(
                            8f, Expression.literal(0.35f)
                        ),
                        Expression.stop(18f, Expression.literal(1.5f))
                    )
                )
            ).withProperties(
                PropertyFactory.iconRotate(
                    Expression.get(
                        "azimuth"
                    )
                )
            ).withProperties(PropertyFactory.iconImage("auto_icon_name")).withProperties(PropertyFactory.iconAllowOverlap(true))
            style.addLayerAbove(layer, separatorLayerId)
        } else {
            predlagMarkerSource = existing as GeoJsonSource?
        }
    }

    /**
     * Builds the plain route line used by setPathFeature, also placed below the first separator
     * together with the proposal lines.
     */
    private fun ensurePathSource(style: Style) {
        val existing = style.getSource(pathSourceId)
        if (existing == null) {
            ensureSeparatorLayers(style)
            pathSource = GeoJsonSource(pathSourceId, FeatureCollection.fromFeatures(ArrayList())).also {
                style.addSource(it)
            }
            style.addLayerBelow(
                LineLayer(pathLayerId, pathSourceId).withProperties(
                    PropertyFactory.lineColor(
                        ContextCompat.getColor(
                            mapView.context,
                            ColorIds.routeLine
                        )
                    ), PropertyFactory.lineCap("round"), PropertyFactory.lineJoin("round"), PropertyFactory.lineWidth(4f)
                ), separatorLayerId
            )
        } else {
            pathSource = existing as GeoJsonSource?
        }
    }

    // Empty anchor layers that the other layers are placed against.
    private fun ensureSeparatorLayers(style: Style) {
        // The first separator is added on top of every layer present at that moment. Line layers
        // are later inserted below it and marker layers above it.
        if (style.getLayer(separatorLayerId) == null) {
            // This source has no data, so the layer serves only as a position in the layer order.
            style.addSource(GeoJsonSource(separatorSourceId))
            style.addLayer(SymbolLayer(separatorLayerId, separatorSourceId))
        }
        if (style.getLayer(separatorLayer2Id) == null) {
            style.addSource(GeoJsonSource(separatorSource2Id))
            // Placed right above the first separator, so layers added directly above the first
            // separator end up between the two.
            style.addLayerAbove(SymbolLayer(separatorLayer2Id, separatorSource2Id), separatorLayerId)
        }
    }

    /**
     * Sets up the address layer without the default images. setArrivingPoint uses it, since its
     * only image comes from setArrivingIconIndex. Each feature picks its image by its icon_name
     * property. Ignoring placement and allowing overlap means these icons never hide other symbols
     * and are never hidden themselves.
     */
    private fun ensureAddressesSource(style: Style) {
        val existing = style.getSource(addressesSourceId)
        if (existing == null) {
            ensureSeparatorLayers(style)
            addressesSource = GeoJsonSource(addressesSourceId, FeatureCollection.fromFeatures(ArrayList())).also {
                style.addSource(it)
            }
            val layer = SymbolLayer(addressesLayerId, addressesSourceId).withProperties(
                PropertyFactory.iconImage(
                    Expression.get(
                        "icon_name"
                    )
                ), PropertyFactory.iconIgnorePlacement(true), PropertyFactory.iconAllowOverlap(
                    true
                )
            )
            style.addLayerAbove(layer, separatorLayer2Id)
        } else {
            addressesSource = existing as GeoJsonSource?
        }
    }

    /**
     * Uses the same source and layer as ensureAddressesSource, but also makes sure the start, end
     * and waypoint images exist.
     */
    private fun ensureAddressesWithIcons(style: Style) {
        val existing = style.getSource(addressesSourceId)
        if (existing == null) {
            ensureSeparatorLayers(style)
            addressesSource = GeoJsonSource(addressesSourceId, FeatureCollection.fromFeatures(ArrayList())).also {
                style.addSource(it)
            }
            addDefaultIcons(style)
            val layer = SymbolLayer(addressesLayerId, addressesSourceId).withProperties(
                PropertyFactory.iconImage(
                    Expression.get(
                        "icon_name"
                    )
                ), PropertyFactory.iconIgnorePlacement(true), PropertyFactory.iconAllowOverlap(
                    true
                )
            )
            style.addLayerAbove(layer, separatorLayer2Id)
        } else {
            // Runs even when the source already exists, because ensureAddressesSource may have
            // created it without these images.
            addDefaultIcons(style)
            addressesSource = existing as GeoJsonSource?
        }
    }

    /**
     * Adds each of the three address images only when it is missing, so repeated calls never
     * replace bitmaps the style already holds.
     */
    private fun addDefaultIcons(style: Style) {
        if (style.getImage("from_icon_name") == null) {
            val pinIcon = iconProvider.getPinIcon()
            style.addImage("from_icon_name", pinIcon.bitmap)
        }
        if (style.getImage("to_icon_name") == null) {
            val markerIcon = iconProvider.getMarkerIcon()
            style.addImage("to_icon_name", markerIcon.bitmap)
        }
        if (style.getImage("waypoint_icon_name") == null) {
            val carIcon = iconProvider.getCarIcon()
            style.addImage("waypoint_icon_name", carIcon.bitmap)
        }
    }

    // --- public API ---

    fun updateRoute(sourceName: String, fullPath: ArrayList<Point>, percent: Float) {
        // Slot 1 is used when sourceName equals the first proposal id, and slot 2 is used for any
        // other name. Both slots are ensured first. percent goes straight into line opacity, so it
        // is expected in 0..1: for example, 0.5 draws the route half transparent. Geometry is
        // resent only when the path's points differ from the last path sent to that slot. The
        // opacity is applied on every call.
        mapView.getMapAsync { map ->
            val style = map.style ?: return@getMapAsync
            ensurePredlagSource1(style)
            ensurePredlagSource2(style)
            if (sourceName == predlagAutoSource1Id) {
                if (fullPath != lastPath) {
                    val feature = Feature.fromGeometry(LineString.fromLngLats(fullPath))
                    predlagSource1?.setGeoJson(feature)
                    lastPath = fullPath
                }
                predlagLayer1?.setProperties(PropertyFactory.lineOpacity(percent))
            } else {
                if (fullPath != lastSecondaryPath) {
                    val feature = Feature.fromGeometry(LineString.fromLngLats(fullPath))
                    predlagSource2?.setGeoJson(feature)
                    lastSecondaryPath = fullPath
                }
                predlagLayer2?.setProperties(PropertyFactory.lineOpacity(percent))
            }
        }
    }

    /**
     * Icons are assigned before waiting for the map. For points A, B, C, point A gets the start
     * image, B the waypoint image and C the end image. This replaces everything in the address
     * source, including an arriving point.
     */
    fun setAddressPoints(addressPointList: List<Point>) {
        val features = buildIconFeatures(addressPointList)
        mapView.getMapAsync { map ->
            val style = map.style ?: return@getMapAsync
            ensureAddressesWithIcons(style)
            addressesSource?.setGeoJson(FeatureCollection.fromFeatures(features))
        }
    }

    /**
     * Writes a ready feature into the slot chosen as in updateRoute. The stored last paths are not
     * changed here, so updateRoute still compares against the list it last sent itself.
     */
    fun setSourceFeature(feature: Feature, sourceName: String) {
        mapView.getMapAsync { map ->
            val style = map.style ?: return@getMapAsync
            ensurePredlagSource1(style)
            ensurePredlagSource2(style)
            if (sourceName == predlagAutoSource1Id) {
                predlagSource1?.setGeoJson(feature)
            } else {
                predlagSource2?.setGeoJson(feature)
            }
        }
    }

    /**
     * Swaps the bitmap behind arriving_icon_name: a time draws a time icon, and null restores the
     * pin. arrivingIconIndex skips the swap when the requested state is already shown. For
     * example, calls with 5, 5, null, null redraw only on the first 5 and the first null.
     */
    fun setArrivingIconIndex(time: Int?) {
        mapView.getMapAsync { map ->
            val style = map.style ?: return@getMapAsync
            if (time != null) {
                if (arrivingIconIndex != time) {
                    arrivingIconIndex = time
                    style.removeImage("arriving_icon_name")
                    style.addImage("arriving_icon_name", iconProvider.createTimeIcon(time))
                }
            } else if (arrivingIconIndex != -1) {
                style.removeImage("arriving_icon_name")
                style.addImage("arriving_icon_name", iconProvider.getPinIcon().bitmap)
                arrivingIconIndex = -1
            }
        }
    }

    /**
     * Returns the other proposal slot. null or slot 2 gives slot 1, and anything else, slot 1
     * included, gives slot 2. Starting from null, successive calls yield 1, 2, 1.
     */
    fun resolveSourceName(oldName: String?): String {
        return if (oldName == null || oldName == predlagAutoSource2Id) predlagAutoSource1Id else predlagAutoSource2Id
    }

    /**
     * Replaces the whole proposal marker source with this single feature.
     */
    fun setPredlagMarker(feature: Feature) {
        mapView.getMapAsync { map ->
            val style = map.style ?: return@getMapAsync
            ensurePredlagMarkerSource(style)
            predlagMarkerSource?.setGeoJson(feature)
        }
    }

    /**
     * Replaces all car markers. It also rescales their icons when zoomState differs from the state
     * applied last time.
     */
    fun setAutoMarkers(features: List<Feature>, zoomState: AutoZoomState) {
        mapView.getMapAsync { map ->
            val style = map.style ?: return@getMapAsync
            ensureAutoMarkersLayer(style, zoomState)
            autoMarkersSource?.setGeoJson(FeatureCollection.fromFeatures(features))
        }
    }

    /**
     * Replaces all compound route features, drawn as the dotted line below the separators.
     */
    fun setCompoundFeatures(features: List<Feature>) {
        mapView.getMapAsync { map ->
            val style = map.style ?: return@getMapAsync
            ensureCompoundSource(style)
            compoundSource?.setGeoJson(FeatureCollection.fromFeatures(features))
        }
    }

    /**
     * Shows one point with the arriving image. It shares the address source, so it replaces the
     * stop icons set by setAddressPoints. The image itself is installed only by
     * setArrivingIconIndex.
     */
    fun setArrivingPoint(point: Point) {
        val props = JsonObject().apply {
            addProperty("icon_name", "arriving_icon_name")
        }
        val feature = Feature.fromGeometry(point, props)
        mapView.getMapAsync { map ->
            val style = map.style ?: return@getMapAsync
            ensureAddressesSource(style)
            addressesSource?.setGeoJson(feature)
        }
    }

    /**
     * Empties every managed source by writing an empty line feature. Sources are looked up by id,
     * so any that were never created are skipped. Layers, images, arrivingIconIndex and zoomState
     * are left unchanged.
     */
    fun clearSources() {
        mapView.getMapAsync { map ->
            val style = map.style ?: return@getMapAsync
            val emptyFeature = Feature.fromGeometry(LineString.fromLngLats(ArrayList()))
            (style.getSource(pathSourceId) as? GeoJsonSource)?.setGeoJson(emptyFeature)
            (style.getSource(compoundAdrWithPathSourceId) as? GeoJsonSource)?.setGeoJson(emptyFeature)
            (style.getSource(addressesSourceId) as? GeoJsonSource)?.setGeoJson(emptyFeature)
            (style.getSource(autoMarkersSourceId) as? GeoJsonSource)?.setGeoJson(emptyFeature)
            (style.getSource(predlagAutoSource1Id) as? GeoJsonSource)?.setGeoJson(emptyFeature)
            (style.getSource(predlagAutoSource2Id) as? GeoJsonSource)?.setGeoJson(emptyFeature)
            (style.getSource(predlagAutoMarkerSourceId) as? GeoJsonSource)?.setGeoJson(emptyFeature)
            // The proposal routes are gone, so the next updateRoute sends its geometry again.
            lastPath = null
            lastSecondaryPath = null
        }
    }

    /**
     * Replaces the plain route line's data, creating its source and layer on first use.
     */
    fun setPathFeature(feature: Feature) {
        mapView.getMapAsync { map ->
            val style = map.style ?: return@getMapAsync
            ensurePathSource(style)
            pathSource?.setGeoJson(feature)
        }
    }

    // --- helpers ---

    private fun buildIconFeatures(addressPoints: List<Point>): List<Feature> {
        // Builds one feature per point, in the order given, each tagged with the image name the
        // address layer reads.
        val features = ArrayList<Feature>()
        for (point in addressPoints) {
            val feature = when {
                // Roles are chosen by identity against the list's ends. A single point matches
                // first, so it gets the start image. An empty list never enters the loop, so
                // first() is never called on it.
                point === addressPoints.first() -> {
                    val props = JsonObject().apply { addProperty("icon_name", "from_icon_name") }
                    Feature.fromGeometry(point, props)
                }

                // Reached only for a point that is not the first one, so in a list of two or more
                // points the last point gets the end image.
                point === addressPoints.last() -> {
                    val props = JsonObject().apply { addProperty("icon_name", "to_icon_name") }
                    Feature.fromGeometry(point, props)
                }

                else -> {
                    val props = JsonObject().apply { addProperty("icon_name", "waypoint_icon_name") }
                    Feature.fromGeometry(point, props)
                }
            }
            features.add(feature)
        }
        return features
    }
}

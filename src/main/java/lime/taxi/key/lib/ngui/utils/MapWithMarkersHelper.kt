package lime.taxi.key.lib.ngui.utils

import lime.taxi.taxiclient.webAPIv2.ParamPoint
import org.maplibre.android.geometry.LatLng
import org.maplibre.geojson.Point

fun ParamPoint.toLatLng(): LatLng = LatLng(this.lat, this.lon)

/**
 * GeoJSON Point takes longitude first, the reverse of LatLng.
 */
fun ParamPoint.toPoint(): Point = Point.fromLngLat(this.lon, this.lat)

fun LatLng.latLngToPoint(): Point = Point.fromLngLat(this.longitude, this.latitude)

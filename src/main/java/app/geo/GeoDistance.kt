package app.geo

import core.OrderManager
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import kotlin.math.abs

fun ParamPoint.distanceMeters(point: ParamPoint): Double {
    // abs keeps the result non-negative; km are scaled to meters.
    return abs(OrderManager.distanceKm(lat, lon, point.lat, point.lon)) * 1000
}

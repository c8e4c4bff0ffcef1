/*
 * Adds to ParamPoint a meter distance: BaseAddress.getRange, sign dropped, scaled by 1000.
 */
package app.geo

import lime.taxi.key.lib.dao.addressbase.old.BaseAddress
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import kotlin.math.abs

fun ParamPoint.distanceMeters(point: ParamPoint): Double {
    return abs(BaseAddress.getRange(lat, lon, point.lat, point.lon)) * 1000
}

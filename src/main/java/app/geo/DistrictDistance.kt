/*
 * Measures how far a point lies outside a district's rectangular lat/lon bounds.
 * distanceToDistrict tests each axis against the bounds and picks one of three cases: the nearest
 * corner, the nearest edge on one axis, or zero when the point is inside. The helpers build the
 * nearest boundary point and pass it to distance, which delegates to the distanceMeters extension.
 */
package app.geo

import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import kotlin.math.abs

object DistrictDistance {

    // Distance in meters from the point to the district's bounding box; 0.0 when the point lies inside it
    fun distanceToDistrict(point: ParamPoint, districtInfo: ParamDistrictInfo): Double {
        // Example: bounds lat 10..20 and lon 30..40, point (25, 35). Lat is out of range but lon
        // is in, so latEdgeDistance measures to (20, 35).
        return when {
            !isLatInRange(point, districtInfo) -> when {
                !isLonInRange(point, districtInfo) -> cornerDistance(point, districtInfo)
                else -> latEdgeDistance(point, districtInfo)
            }
            else -> when {
                !isLonInRange(point, districtInfo) -> lonEdgeDistance(point, districtInfo)
                else -> 0.0
            }
        }
    }

    fun distance(one: ParamPoint, two: ParamPoint): Double {
        return one.distanceMeters(two)
    }

    private fun isLatInRange(point: ParamPoint, districtInfo: ParamDistrictInfo): Boolean {
        // Both comparisons are inclusive, so a point exactly on an edge counts as inside.
        return point.lat >= districtInfo.bound_latsw &&  point.lat <= districtInfo.bound_latne
    }

    private fun isLonInRange(point: ParamPoint, districtInfo: ParamDistrictInfo): Boolean {
        return point.lon >= districtInfo.bound_lonsw &&  point.lon <= districtInfo.bound_lonne
    }

    private fun cornerDistance(point: ParamPoint, districtInfo: ParamDistrictInfo): Double {
        // For a point outside the range, the nearer bound is the one it crossed. On a tie, the
        // southwest bound is taken.
        val lat: Double = if (abs(districtInfo.bound_latne - point.lat) < abs(districtInfo.bound_latsw - point.lat))
            districtInfo.bound_latne
        else
            districtInfo.bound_latsw

        val lon: Double = if (abs(districtInfo.bound_lonne - point.lon) < abs(districtInfo.bound_lonsw - point.lon))
            districtInfo.bound_lonne
        else
            districtInfo.bound_lonsw

        // The corner pairs the nearer lat bound with the nearer lon bound.
        return distance(point, ParamPoint(lat, lon))
    }

    private fun latEdgeDistance(point: ParamPoint, districtInfo: ParamDistrictInfo): Double {
        val lat: Double = if (abs(districtInfo.bound_latne - point.lat) < abs(districtInfo.bound_latsw - point.lat))
            districtInfo.bound_latne
        else
            districtInfo.bound_latsw

        return distance(point, ParamPoint(lat, point.lon))
    }

    private fun lonEdgeDistance(point: ParamPoint, districtInfo: ParamDistrictInfo): Double {
        val lon: Double = if (abs(districtInfo.bound_lonne - point.lon) < abs(districtInfo.bound_lonsw - point.lon))
            districtInfo.bound_lonne
        else
            districtInfo.bound_lonsw

        return distance(point, ParamPoint(point.lat, lon))
    }
}

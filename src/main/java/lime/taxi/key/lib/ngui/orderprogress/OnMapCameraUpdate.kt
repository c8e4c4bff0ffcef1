/*
 * Lets callers move the map camera to a point over durationMs milliseconds, with a force flag.
 */
package lime.taxi.key.lib.ngui.orderprogress

import lime.taxi.taxiclient.webAPIv2.ParamPoint

interface OnMapCameraUpdate {
	fun moveCamera(point: ParamPoint, durationMs: Int, force: Boolean)
}

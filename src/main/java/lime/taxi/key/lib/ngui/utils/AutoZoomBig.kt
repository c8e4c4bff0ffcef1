/*
 * One of the AutoZoomState values, a stateless singleton.
 */
package lime.taxi.key.lib.ngui.utils

object AutoZoomBig : AutoZoomState()

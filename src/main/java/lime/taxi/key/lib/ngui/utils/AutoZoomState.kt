/*
 * Sealed marker type with no members; its values are objects.
 */
package lime.taxi.key.lib.ngui.utils

sealed class AutoZoomState

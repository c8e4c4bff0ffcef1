/*
 * Sealed base of the two singleton view states.
 */
package lime.taxi.key.lib.ngui.suggest

sealed class ViewState

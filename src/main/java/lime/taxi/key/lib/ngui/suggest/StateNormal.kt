/*
 * Singleton ViewState for the normal display.
 */
package lime.taxi.key.lib.ngui.suggest

object StateNormal : ViewState()

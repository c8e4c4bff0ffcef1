/*
 * Singleton ViewState for the suggestion display.
 */
package lime.taxi.key.lib.ngui.suggest

object StateSuggest : ViewState()

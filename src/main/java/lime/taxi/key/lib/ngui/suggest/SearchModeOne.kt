/*
 * Search mode that carries a single identifier string.
 */
package lime.taxi.key.lib.ngui.suggest

class SearchModeOne(val ident: String) : SearchMode()

/*
 * Search mode that carries one flag for which field gets focus first.
 */
package lime.taxi.key.lib.ngui.suggest

class SearchModeTwo(val isFocusFirst: Boolean) : SearchMode()

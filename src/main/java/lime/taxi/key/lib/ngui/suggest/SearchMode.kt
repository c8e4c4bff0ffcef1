/*
 * Sealed, Serializable base for the search modes passed in frmSuggestParams.
 */
package lime.taxi.key.lib.ngui.suggest

import java.io.Serializable

sealed class SearchMode : Serializable

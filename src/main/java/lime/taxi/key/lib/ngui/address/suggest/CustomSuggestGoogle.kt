/*
 * Holds a suggestion with nullable primary and secondary text plus type and extra fields; it shows
 * no subtitle and the default icon.
 */
package lime.taxi.key.lib.ngui.address.suggest

import app.res2.DrawableIds

class CustomSuggestGoogle : SuggestPart() {
    var type: String? = null
    override var primaryText: String? = null
    override var secondaryText: String? = null
    var extraText: String = ""
    val displayText: String
        get() {
            // Null parts print as "null": primary "Main St" with no secondary gives "Main St,
            // null".
            return "$primaryText, $secondaryText"
        }

    override val subtitle: String?
        get() {
            return null
        }
    override val icon: Int
        get() {
            return DrawableIds.ic_default
        }
}

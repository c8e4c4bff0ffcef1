/*
 * Holds a Yandex suggestion read by Jackson, which skips unknown JSON fields. The adapter uses
 * type to tell streets from other results and displayText as the search text.
 */
package lime.taxi.key.lib.ngui.address.suggest

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import app.res2.DrawableIds

@JsonIgnoreProperties(ignoreUnknown = true)
class CustomSuggestYandex : SuggestPart() {
    var type: String = ""
    override var primaryText: String = ""
    override var secondaryText: String = ""
    var comment: String? = null

    override val subtitle: String?
        get() {
            return null
        }
    override val icon: Int
        get() {
            return DrawableIds.ic_default
        }

    var latitude: Double = 0.0
    var longitude: Double = 0.0

    val displayText: String
        get() {
            // Unset texts are empty, so primary "Tverskaya" alone gives "Tverskaya, " with a
            // trailing separator.
            return "$primaryText, $secondaryText"
        }
}

/*
 * Acts as the list row offering manual address entry. Only its secondary text has content, and the
 * adapter adds it after the loaded suggestions.
 */
package lime.taxi.key.lib.ngui.address.suggest

import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.address.IAddressListItem
import app.res2.DrawableIds
import app.res2.StringIds

class ManualSuggest : IAddressListItem {

    override val subtitle: String
        get() {
            return ""
        }

    override val primaryText: String
        get() {
            return ""
        }

    override val icon: Int
        get() {
            return DrawableIds.ic_default
        }

    override val secondaryText: String
        get() {
            // Looked up from application resources on every read rather than stored.
            return ClientApplication.getInstance().resources.getString(StringIds.manual_address_input)
        }
}

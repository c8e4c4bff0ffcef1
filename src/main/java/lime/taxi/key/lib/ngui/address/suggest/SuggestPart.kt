package lime.taxi.key.lib.ngui.address.suggest

import lime.taxi.key.lib.ngui.address.IAddressListItem

/**
 * One row of a suggestion list (an own-base match, a comment hint, a geocoder suggestion).
 */
abstract class SuggestPart : IAddressListItem

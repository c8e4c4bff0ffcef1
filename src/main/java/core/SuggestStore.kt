/*
 * Turns a text query into address-list rows. The replaceable searcher asks GeocodeManager for raw
 * suggestion maps and wraps each map in a row type chosen by the address provider in the order
 * settings. The provider is read again on every search, so a change of settings takes effect at
 * the next query.
 */
package core

import lime.taxi.key.lib.ngui.address.IAddressListItem
import lime.taxi.key.lib.ngui.address.suggest.CustomSuggestGoogle
import lime.taxi.key.lib.ngui.address.suggest.CustomSuggestYandex
import lime.taxi.key.lib.ngui.address.provider.GoogleAddressProvider
import managers.GeocodeManager

/**
 * Holds the suggestion searcher of the geocoder address bases (used by StringQueryTask).
 */
object SuggestStore {

    fun interface Searcher {
        fun search(query: String): List<IAddressListItem>
    }

    /**
     * Rows for the Google address base are CustomSuggestGoogle, for Yandex CustomSuggestYandex.
     */
    var searcher: Searcher = Searcher { query ->
        val rows = GeocodeManager.getInstance().suggest(query)
        if (OrderManager.getInstance().getSettings().getAddressProvider() is GoogleAddressProvider) {
            rows.map {
                CustomSuggestGoogle().apply {
                    type = it["type"] as String?
                    primaryText = it["primaryText"] as String?
                    secondaryText = it["secondaryText"] as String?
                }
            }
        } else {
            rows.map {
                CustomSuggestYandex().apply {
                    // Rows for any provider other than Google get empty strings where a key is
                    // missing or null, while Google rows keep the nulls; a value that is not a
                    // String still throws ClassCastException.
                    type = it["type"] as String? ?: ""
                    primaryText = it["primaryText"] as String? ?: ""
                    secondaryText = it["secondaryText"] as String? ?: ""
                    // Any Number is accepted, so an Integer 55 becomes 55.0; a missing coordinate
                    // becomes 0.0.
                    latitude = (it["latitude"] as Number?)?.toDouble() ?: 0.0
                    longitude = (it["longitude"] as Number?)?.toDouble() ?: 0.0
                }
            }
        }
    }
}

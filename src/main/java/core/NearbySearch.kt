package core

import lime.taxi.key.lib.ngui.address.GoogleAddress
import managers.GeocodeManager

/**
 * Addresses near a point for the Google address base (reverse geocoding).
 */
class NearbySearch {

    fun findNearby(latitude: Double, longitude: Double): List<GoogleAddress> {
        return GeocodeManager.getInstance().searchGoogleByCoordinates(latitude, longitude)
    }

    companion object {
        private val instance = NearbySearch()

        fun getInstance(): NearbySearch = instance
    }
}

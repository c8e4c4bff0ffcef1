package tasks

import lime.taxi.key.lib.ngui.address.YandexAddress
import managers.GeocodeManager

/**
 * Geocodes a picked suggestion's text; results is null until run has finished.
 */
class SearchYandexTask(private val query: String) : Runnable {
    var results: List<YandexAddress>? = null

    override fun run() {
        results = GeocodeManager.getInstance().searchByText(query)
    }
}

/*
 * Wraps one HTTP geocoder service. Each public call builds a path under baseUrl, request fetches
 * the answer and parses it as a JSON array of row maps, and the Yandex or Google converter turns
 * each row into an address object. The shared instance comes from getInstance, which reads the
 * base address once.
 */
package managers

import com.fasterxml.jackson.databind.ObjectMapper
import lime.taxi.key.lib.R
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.address.GoogleAddress
import lime.taxi.key.lib.ngui.address.YandexAddress
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Geocoding for the Yandex and Google address bases: text or coordinates in, addresses out. The
 * service's address is the geocoderUrl setting.
 */
class GeocodeManager(private val baseUrl: String) {

    /**
     * URL-encodes the text as UTF-8, so "Main St 5" is sent as text=Main+St+5.
     */
    fun searchByText(text: String): List<YandexAddress> =
        request("/geocode?text=" + URLEncoder.encode(text, "UTF-8")).map { toYandexAddress(it) }

    fun searchByCoordinates(lat: Double, lon: Double): List<YandexAddress> =
        request("/geocode?lat=$lat&lon=$lon").map { toYandexAddress(it) }

    fun searchGoogleByText(text: String): List<GoogleAddress> =
        toGoogleAddresses(request("/geocode?text=" + URLEncoder.encode(text, "UTF-8")))

    fun searchGoogleByCoordinates(lat: Double, lon: Double): List<GoogleAddress> =
        toGoogleAddresses(request("/geocode?lat=$lat&lon=$lon"))

    private fun toGoogleAddresses(rows: List<Map<String, Any?>>): List<GoogleAddress> =
        rows.map {
            // A row without kind gets "house"; comment is always null here, and unlike
            // toYandexAddress no extra field is copied.
            GoogleAddress(number(it["latitude"]), number(it["longitude"]), it["kind"] as String? ?: "house",
                it["country"] as String?, it["region"] as String?, it["city"] as String?,
                it["street"] as String?, it["building"] as String?, it["place"] as String?, null)
        }

    /**
     * Suggestions for typed text: each row has type, primaryText, secondaryText and the point.
     */
    fun suggest(text: String): List<Map<String, Any?>> =
        request("/suggest?text=" + URLEncoder.encode(text, "UTF-8"))

    private fun toYandexAddress(it: Map<String, Any?>): YandexAddress {
        val address = YandexAddress(number(it["latitude"]), number(it["longitude"]), it["kind"] as String? ?: "house",
            it["country"] as String?, it["region"] as String?, it["city"] as String?,
            it["street"] as String?, it["building"] as String?, it["place"] as String?, null)
        address.extra = it["extra"] as String?
        return address
    }

    /**
     * Accepts any JSON number, so 55 and 55.75 both work; a missing or null value becomes 0.0, and
     * a string value throws ClassCastException.
     */
    private fun number(value: Any?): Double = (value as Number?)?.toDouble() ?: 0.0

    @Suppress("UNCHECKED_CAST")
    private fun request(path: String): List<Map<String, Any?>> {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            // inputStream throws an IOException for an error status; use closes the stream even
            // when parsing fails, and the finally block then disconnects either way.
            connection.inputStream.use {
                return ObjectMapper().readValue(it, List::class.java) as List<Map<String, Any?>>
            }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private var instance: GeocodeManager? = null

        @JvmStatic
        fun getInstance(): GeocodeManager {
            // Created on the first call and cached in instance for every later one.
            return instance ?: GeocodeManager(ClientApplication.getInstance().getString(R.string.geocoderUrl)).also { instance = it }
        }
    }
}

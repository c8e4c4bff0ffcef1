/*
 * Top-level shape of a geocoding response, holding the GeoResult list and status string, both
 * nullable.
 */
package lime.taxi.taxiclient.comm.google

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GoogleGeoObject(
    @JsonProperty("results") var results: List<GeoResult>?,
    @JsonProperty("status") var status: String?
)

/*
 * Holds one named part of a geocoded address, read from JSON by Jackson.
 */
package lime.taxi.taxiclient.comm.google

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressComponent(
    @JsonProperty("long_name") var longName: String?,
    @JsonProperty("short_name") var shortName: String?,
    @JsonProperty("types") var types: List<String>
)

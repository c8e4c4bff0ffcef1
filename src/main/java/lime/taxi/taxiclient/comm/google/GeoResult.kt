/*
 * Maps one entry of a geocoding response's results, nesting AddressComponent parts and GeometryGeo
 * position.
 */
package lime.taxi.taxiclient.comm.google

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored; only formattedAddress and placeId are nullable here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GeoResult(
    @JsonProperty("address_components") var addressComponents: List<AddressComponent>,
    @JsonProperty("formatted_address") var formattedAddress: String?,
    @JsonProperty("geometry") var geometry: GeometryGeo,
    @JsonProperty("place_id") var placeId: String?,
    @JsonProperty("types") var types: List<String>
)

/*
 * Carries a result's Location coordinates plus the location_type string from the JSON geometry
 * object.
 */
package lime.taxi.taxiclient.comm.google

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GeometryGeo(
    @JsonProperty("location") var location: Location,
    @JsonProperty("location_type") var locationType: String
)

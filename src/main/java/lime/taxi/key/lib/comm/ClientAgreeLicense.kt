/*
 * Serializable payload holding an agreement version and a flag; JSON parsing ignores unknown
 * fields.
 */
package lime.taxi.key.lib.comm

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class ClientAgreeLicense(
    val sendingToServ  :Boolean,
    val agreementVer :Int
):Serializable

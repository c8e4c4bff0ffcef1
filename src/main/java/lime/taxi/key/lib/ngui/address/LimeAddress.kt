/*
 * Base class for addresses described by a server-provided ParamRespAddressInfo plus a user
 * comment. The point comes straight from the info's coords. create() picks the concrete subclass
 * from the info's type string.
 */
package lime.taxi.key.lib.ngui.address

import android.text.TextUtils

import lime.taxi.taxiclient.webAPIv2.ParamPoint
import lime.taxi.taxiclient.webAPIv2.ParamRespAddressInfo

abstract class LimeAddress(
    val addressInfo: ParamRespAddressInfo,
    val comment: String?
) : Address() {

    override fun getParamPoint(): ParamPoint? {
        return addressInfo.coords
    }

    /**
     * Returns true exactly when a comment is present.
     */
    override fun isEmpty(): Boolean {
        return TextUtils.isEmpty(comment).not()
    }

    companion object {
        /**
         * Only "city", "building" and "place" are mapped. Any other type throws
         * IllegalStateException, so callers must be ready for it.
         */
        fun create(addressInfo: ParamRespAddressInfo, comment: String?): LimeAddress {
            return when (addressInfo.type) {
                "city" -> {
                    LimeCityAddress(addressInfo, comment)
                }
                "building" -> {
                    LimeBuildingAddress(addressInfo, comment)
                }
                "place" -> {
                    LimePlaceAddress(addressInfo, comment)
                }
                else -> {
                    throw IllegalStateException("unknown type address")
                }
            }
        }
    }

}

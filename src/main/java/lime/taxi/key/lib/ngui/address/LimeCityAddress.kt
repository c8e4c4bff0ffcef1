/*
 * Represents a city-type server address. The title is either the city name with the user comment
 * or the server's own first line, and the last field is the city name alone. Serialization keeps
 * the index and the comment, while storage adds the full addressInfo.
 */
package lime.taxi.key.lib.ngui.address

import android.text.TextUtils

import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedLimeAddress
import lime.taxi.taxiclient.webAPIv2.ParamRespAddressInfo
import lime.taxi.taxiclient.webAPIv2.SerializedLimeAddress
import lime.taxi.taxiclient.webAPIv2.SerializedLimeCityAddress

import app.res2.DrawableIds

class LimeCityAddress(addressInfo: ParamRespAddressInfo, comment: String?) : LimeAddress(addressInfo, comment) {
    private val iconRes: Int

    override fun getSerializedAddress(): SerializedLimeAddress {
        return SerializedLimeCityAddress(addressInfo.idx, comment)
    }

    /**
     * The second line is passed through from the server unchanged, and the last field falls back
     * to "" when the city name is null.
     */
    override fun getDisplayAddress(): DisplayAddress {
        return DisplayAddress(iconRes, "",
            buildTitle(), addressInfo.secondLine,
            cityNameOrEmpty
        )
    }

    override fun clone(): Address {
        return LimeCityAddress(addressInfo, comment)
    }

    /**
     * The stored form pairs the full addressInfo with the index-only serialized form.
     */
    override fun getStoreSerializedAddress(): StoreSerializedAddress {
        return StoreSerializedLimeAddress(addressInfo, getSerializedAddress())
    }

    /**
     * With comment "near station" the title is "<cityName>, near station". Without a comment, the
     * server-supplied first line is used as is.
     */
    private fun buildTitle(): String {
        return if (!TextUtils.isEmpty(comment)) {
            "${addressInfo.cityName}, $comment"
        } else {
            addressInfo.firstLine
        }
    }

    private val cityNameOrEmpty: String
        get() {
            val cityName = addressInfo.cityName
            return cityName ?: ""
        }

    init {
        iconRes = DrawableIds.check1
    }

    override fun toString(): String {
        return StringBuilder().append("LimeCityAddress: [").append(getSerializedAddress()).append("]").toString()
    }
}

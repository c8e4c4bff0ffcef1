/*
 * Represents a building-type server address. The display title is the street and house number plus
 * the user comment, while the last field holds only the street part. The serialized form keeps
 * only the server index and the comment. The stored form also keeps the full addressInfo, so the
 * object can be rebuilt without another lookup.
 */
package lime.taxi.key.lib.ngui.address

import android.text.TextUtils

import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedLimeAddress
import lime.taxi.taxiclient.webAPIv2.ParamRespAddressInfo
import lime.taxi.taxiclient.webAPIv2.SerializedLimeAddress
import lime.taxi.taxiclient.webAPIv2.SerializedLimeBuildingAddress

import app.res2.DrawableIds

class LimeBuildingAddress(addressInfo: ParamRespAddressInfo, comment: String?) :
    LimeAddress(addressInfo, comment) {
    private val iconRes: Int

    /**
     * Only the index and the comment are sent, and the server is expected to resolve the rest from
     * the index.
     */
    override fun getSerializedAddress(): SerializedLimeAddress {
        return SerializedLimeBuildingAddress(addressInfo.idx, comment)
    }

    /**
     * Both the title and the last field are recomputed from addressInfo on every call, and the
     * second line comes directly from the server.
     */
    override fun getDisplayAddress(): DisplayAddress {
        return DisplayAddress(iconRes, "",
            buildFullAddress(), addressInfo.secondLine,
            buildStreetAddress()
        )
    }

    override fun clone(): Address {
        return LimeBuildingAddress(addressInfo, comment)
    }

    override fun getStoreSerializedAddress(): StoreSerializedAddress {
        return StoreSerializedLimeAddress(addressInfo, getSerializedAddress())
    }

    /**
     * Street "Oak", house "7" and comment "entrance 3" give "Oak, 7, entrance 3".
     */
    private fun buildFullAddress(): String {
        val builder = StringBuilder()
        if (TextUtils.isEmpty(buildStreetAddress()).not()) {
            builder.append(buildStreetAddress())
        }
        if (TextUtils.isEmpty(comment).not()) {
            builder.append(", ").append(comment)
        }
        return builder.toString()
    }

    /**
     * Street "Oak" with house "7" gives "Oak, 7". A blank house number leaves just "Oak".
     */
    private fun buildStreetAddress(): String {
        val builder = StringBuilder()
        if (TextUtils.isEmpty(addressInfo.ulicaName).not()) {
            builder.append(addressInfo.ulicaName)
        }
        if (TextUtils.isEmpty(addressInfo.houseNumber).not()) {
            builder.append(", ").append(addressInfo.houseNumber)
        }
        return builder.toString()
    }

    /**
     * The icon is fixed at construction and never changes afterwards.
     */
    init {
        iconRes = DrawableIds.ic_house
    }

    override fun toString(): String {
        return StringBuilder().append("LimeBuildingAddress: [").append(getSerializedAddress()).append("]").toString()
    }
}

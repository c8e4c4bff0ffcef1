/*
 * Represents a place-type server address, such as a named point of interest. Its title is built
 * from the place name and comment, and its icon is looked up from the server's icon file name.
 * Serialization, storage and the emptiness check follow the same pattern as the other LimeAddress
 * subclasses.
 */
package lime.taxi.key.lib.ngui.address

import android.text.TextUtils

import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedLimeAddress
import lime.taxi.taxiclient.webAPIv2.ParamRespAddressInfo
import lime.taxi.taxiclient.webAPIv2.SerializedLimeAddress
import lime.taxi.taxiclient.webAPIv2.SerializedLimePlaceAddress

import app.res2.DrawableIds

class LimePlaceAddress(addressInfo: ParamRespAddressInfo, comment: String?) : LimeAddress(addressInfo, comment) {

    override fun getSerializedAddress(): SerializedLimeAddress {
        return SerializedLimePlaceAddress(addressInfo.idx, comment)
    }

    override fun getDisplayAddress(): DisplayAddress {
        // The icon is resolved again on every call, so a changed iconFileName would be reflected
        // immediately.
        return DisplayAddress(iconResource, "",
            buildTitle(), addressInfo.secondLine,
            placeNameOrEmpty
        )
    }

    override fun clone(): Address {
        return LimePlaceAddress(addressInfo, comment)
    }

    override fun getStoreSerializedAddress(): StoreSerializedAddress {
        return StoreSerializedLimeAddress(addressInfo, getSerializedAddress())
    }

    /**
     * With a comment the title is "<placeName>, <comment>". Otherwise the server's first line is
     * shown unchanged.
     */
    private fun buildTitle(): String {
        return if (!TextUtils.isEmpty(comment)) {
            "${addressInfo.placeName}, $comment"
        } else {
            addressInfo.firstLine
        }
    }

    /**
     * A null place name becomes "", so the last display field is never null.
     */
    private val placeNameOrEmpty: String
        get() {
            return addressInfo.placeName ?: ""
        }

    // Unknown or missing icon names fall back to the default marker
    private val iconResource: Int
        get() = try {
            PlacesIcons.valueOf(addressInfo.iconFileName ?: "").icon
        } catch (exc: Exception) {
            DrawableIds.ic_marker
        }

    override fun toString(): String {
        return StringBuilder().append("LimePlaceAddress: [").append(getSerializedAddress()).append("]").toString()
    }
}

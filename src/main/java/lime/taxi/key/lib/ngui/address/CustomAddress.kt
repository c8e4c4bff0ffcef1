/*
 * Wraps a latitude/longitude point with an optional name and an accuracy value. It converts that
 * point to the API point, to serialized and stored forms, and to a display row whose title is the
 * name or a localized point label. The secondary constructor and getSerializedAddress() carry the
 * same four values, so an address can be restored from and written back to
 * SerializedCustomAddress.
 */
package lime.taxi.key.lib.ngui.address

import android.text.TextUtils

import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedCustomAddress
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import lime.taxi.taxiclient.webAPIv2.SerializedCustomAddress

import app.res2.DrawableIds
import app.res2.StringIds

class CustomAddress(
    val latitude: Double,
    val longitude: Double,
    private val name: String?,
    private var accuracy: Int
) : Address() {

    constructor(s: SerializedCustomAddress) : this(s.latitude, s.longitude, s.name, s.accuracy.toInt())

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * A zero on either axis counts as no location, so (0.0, 30.5) yields null even though it is a
     * real coordinate.
     */
    override fun getParamPoint(): ParamPoint? {
        return if (latitude == 0.0 || longitude == 0.0) {
            null
        } else {
            ParamPoint(latitude, longitude)
        }
    }

    override fun clone(): Address {
        return CustomAddress(latitude, longitude, name, accuracy)
    }

    override fun getSerializedAddress(): SerializedCustomAddress {
        return SerializedCustomAddress(latitude, longitude, accuracy, name)
    }

    /**
     * The stored form is only a wrapper around getSerializedAddress(), so nothing beyond the four
     * serialized values is persisted.
     */
    override fun getStoreSerializedAddress(): StoreSerializedAddress {
        return StoreSerializedCustomAddress(getSerializedAddress())
    }

    /**
     * The title and the last field both get displayText, the second field is always empty, and
     * secondLine is always null.
     */
    override fun getDisplayAddress(): DisplayAddress {
        return DisplayAddress(iconRes, "", displayText, secondLine, displayText)
    }

    // Falls back to the default point title when no name is set
    val displayText: String
        get() = StringBuilder().apply {
            if (TextUtils.isEmpty(name)) {
                append(ClientApplication.getInstance().getString(StringIds.map_point))
            } else {
                append(name)
            }
        }.toString()
    val iconRes: Int
        get() = DrawableIds.ic_marker
    val secondLine: String?
        get() = null

}

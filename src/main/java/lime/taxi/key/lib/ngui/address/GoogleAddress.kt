/*
 * Models an address from a geocoder result as coordinates, a kind string, administrative parts
 * (country, region, city), street-level parts (street, building, place) and a user comment.
 * getDisplayAddress() builds its row from two derived strings. getAddressLine() joins street and
 * building, and fullAddress joins country, region and city. Serialization passes all ten fields
 * through unchanged. Storage reuses the same custom-address wrapper that CustomAddress uses.
 */
package lime.taxi.key.lib.ngui.address

import android.text.TextUtils


import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedCustomAddress
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import lime.taxi.taxiclient.webAPIv2.SerializedGoogleAddress

import app.res2.DrawableIds

class GoogleAddress(
    private val latitude: Double,
    private val longitude: Double,
    private val kind: String,
    private val country: String?,
    private val region: String?,
    private val city: String?,
    private val street: String?,
    private val building: String?,
    private val place: String?,
    private val comment: String?
) : Address() {

    /**
     * A null kind from the serialized form becomes "house", so such addresses show the house icon.
     */
    constructor(s: SerializedGoogleAddress) : this(
        s.latitude,
        s.longitude,
        s.kind?:"house", s.country, s.region, s.city, s.street, s.building, s.place, s.comment
    )

    /**
     * With street "Main", building "5" and comment "gate 2", the title is "Main, 5, gate 2". If
     * street and building are both blank, the title is just "gate 2". The last field always
     * excludes the comment.
     */
    override fun getDisplayAddress(): DisplayAddress {
        val addressLine = getAddressLine()
        val addressLine2 = if (comment == null || comment.isEmpty()) {
            addressLine
        } else {
            if (addressLine.isEmpty()) comment else "$addressLine, $comment"
        }
        return DisplayAddress(iconRes, "", addressLine2, fullAddress, addressLine)
    }

    /**
     * Returns true exactly when a comment is present, mirroring the other address types that carry
     * a comment.
     */
    override fun isEmpty(): Boolean {
        return TextUtils.isEmpty(comment).not()
    }

    /**
     * A zero latitude or longitude is treated as having no point, and null is returned.
     */
    override fun getParamPoint(): ParamPoint? {
        return if (latitude == 0.0 || longitude == 0.0) {
            null
        } else {
            ParamPoint(latitude, longitude)
        }
    }

    override fun clone(): Address {
        return GoogleAddress(latitude, longitude, kind, country, region, city, street, building, place, comment)
    }

    override fun getSerializedAddress(): SerializedGoogleAddress {
        return SerializedGoogleAddress(latitude, longitude, kind, country, region, city, street, building, place, comment)
    }

    override fun getStoreSerializedAddress(): StoreSerializedAddress {
        return StoreSerializedCustomAddress(getSerializedAddress())
    }

    /**
     * Street "Main" with a null building becomes "Main, " and is trimmed to "Main". If both parts
     * are blank, the result is "".
     */
    fun getAddressLine(): String {
        val builder = StringBuilder()
        if (TextUtils.isEmpty(street).not()) {
            builder.append(street).append(", ")
        }
        if (TextUtils.isEmpty(building).not()) {
            builder.append(building).append(", ")
        }
        var result = builder.toString()
        // Drop the trailing ", "
        if (TextUtils.isEmpty(result).not()) {
            result = result.substring(0, result.length - 2)
        }
        return result
    }

    fun getKind(): String{
        return kind
    }
    fun getCountry(): String?{
        return country
    }

    /**
     * Only the exact kind "house" gets the house icon. Blank and all other kinds get the generic
     * marker.
     */
    val iconRes: Int
        get() = if (TextUtils.isEmpty(kind)) {
            DrawableIds.ic_marker
        } else {
            if (kind == "house") {
                DrawableIds.ic_house
            } else {
                DrawableIds.ic_marker
            }
        }

    fun getPlace(): String?{
        return place
    }

    fun getCity(): String?{
        return city
    }

    fun getStreet(): String?{
        return street
    }

    fun getBuilding(): String?{
        return building
    }

    fun getRegion(): String?{
        return region
    }

    /**
     * Country "A", a blank region and city "C" produce "A, C". If all three are blank, the result
     * is "".
     */
    val fullAddress: String
        get() {
            val builder = StringBuilder()
            if (TextUtils.isEmpty(country).not()) {
                builder.append(country).append(", ")
            }
            if (TextUtils.isEmpty(region).not()) {
                builder.append(region).append(", ")
            }
            if (TextUtils.isEmpty(city).not()) {
                builder.append(city).append(", ")
            }
            var result = builder.toString()
            // Drop the trailing ", "
            if (TextUtils.isEmpty(result).not()) {
                result = result.substring(0, result.length - 2)
            }
            return result
        }

    fun getLatitude(): Double{
        return latitude
    }
    fun getLongitude(): Double{
        return longitude
    }

}

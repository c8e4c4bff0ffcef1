/*
 * Holds one geocoded address (coordinates, kind, named parts from country down to place, plus a
 * free comment) and turns it into display text, an icon and serialized forms. The two build
 * methods join their non-empty parts with ", ", and getDisplayAddress combines their results with
 * the comment. The serialized constructor and getSerializedAddress mirror each other field for
 * field, and getStoreSerializedAddress wraps that serialized form.
 */
package lime.taxi.key.lib.ngui.address

import android.text.TextUtils
import app.res2.DrawableIds
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedCustomAddress
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import lime.taxi.taxiclient.webAPIv2.SerializedYandexAddress

class YandexAddress: Address {

    val latitude: Double

    val longitude: Double

    val kind: String

    val country: String?

    val region: String?

    val city: String?

    val street: String?

    val building: String?

    val place: String?

    val comment: String?

    var extra: String? = ""

    constructor(latitude: Double, longitude: Double, kind: String,
        country: String?, region: String?,
        city: String?, street: String?, building: String?, place: String?, comment: String?) {
        this.latitude = latitude
        this.longitude = longitude
        this.kind = kind
        this.country = country
        this.region = region
        this.city = city
        this.street = street
        this.building = building
        this.place = place
        this.comment = comment
    }

    /**
     * Copies every field from the serialized form. extra is not part of that form, so it keeps its
     * default empty string.
     */
    constructor(args: SerializedYandexAddress) : this(
        latitude = args.getLatitude(),
        longitude = args.getLongitude(),
        kind = args.getKind(),
        country = args.getCountry(),
        region = args.getRegion(),
        city = args.getCity(),
        street = args.getStreet(),
        building = args.getBuilding(),
        place = args.getPlace(),
        comment = args.getComment()
    )


    /**
     * Each non-empty part gets a trailing ", ", and the last two characters are cut off. Country
     * "A", no region and city "C" give "A, C", and all three empty give "".
     */
    fun buildLocality(): String {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(country)) {
            builder.append(country).append(", ")
        }
        if (!TextUtils.isEmpty(region)) {
            builder.append(region).append(", ")
        }
        if (!TextUtils.isEmpty(city)) {
            builder.append(city).append(", ")
        }
        var result = builder.toString()
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length - 2)
        }
        return result
    }

    /**
     * Uses the same joining as buildLocality over street and building. Street "S" with no building
     * gives "S".
     */
    fun buildShortAddress(): String {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(this.street)) {
            builder.append(this.street).append(", ")
        }
        if (!TextUtils.isEmpty(this.building)) {
            builder.append(this.building).append(", ")
        }

        var result = builder.toString()
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length - 2)
        }
        return result
    }

    override fun getDisplayAddress(): DisplayAddress {
        val shortAddress = this.buildShortAddress()
        var address = shortAddress
        // Street "S", building "5" and comment "gate" give "S, 5, gate". With no street or
        // building, the comment alone becomes the address.
        if (!this.comment.isNullOrEmpty()) {
            address = if (this.buildShortAddress().isEmpty()) this.comment else this.buildShortAddress() + ", " + this.comment
        }
        return DisplayAddress(
            this.getIconRes(),
            "",
            address,
            this.buildLocality(),
            this.buildShortAddress()
        )
    }

    /**
     * Only kind "house" selects the house icon. An empty kind or any other kind gets the default
     * icon, so this never returns null.
     */
    fun getIconRes(): Int? {
        return if (TextUtils.isEmpty(kind)) {
            DrawableIds.addressDefault
        } else if (kind == "house") {
            DrawableIds.addressHouse
        } else
            DrawableIds.addressDefault
    }

    override fun isEmpty(): Boolean = !TextUtils.isEmpty(this.comment)

    /**
     * The copy gets every constructor field but not extra, which starts again as the empty string.
     */
    override fun clone(): Address = YandexAddress(latitude, longitude, kind, country, region, city, street, building, place, comment)

    override fun getStoreSerializedAddress(): StoreSerializedAddress = StoreSerializedCustomAddress(this.getSerializedAddress())

    override fun getSerializedAddress(): SerializedYandexAddress = SerializedYandexAddress(
        this.latitude, this.longitude, this.kind, this.country, this.region, this.city, this.street, this.building, this.place, this.comment
    )

    override fun getParamPoint(): ParamPoint? {
        // If either coordinate is exactly 0.0 the result is null, so a point lying on the equator
        // or the prime meridian also yields no ParamPoint.
        return if (this.latitude == 0.0 || this.longitude == 0.0) {
            null
        } else {
            ParamPoint(this.latitude, this.longitude)
        }
    }
}

/*
 * Represents a point picked on the map, with an optional comment, an accuracy value and a mutable
 * skipComment flag. The flag and the comment together decide isEmpty(). The display row shows the
 * comment or a localized point label as the title. Serialization writes coordinates, accuracy and
 * comment but not the flag, which the serialized constructor recomputes from the comment.
 */
package lime.taxi.key.lib.ngui.address

import android.text.TextUtils

import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedCustomAddress
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import lime.taxi.taxiclient.webAPIv2.SerializedMapAddress

import app.res2.DrawableIds
import app.res2.StringIds

class MapAddress : Address {
    val latitude: Double
    val longitude: Double
    val comment: String?
    private var accuracy: Int = 0
    /**
     * skipComment is the only field that can change after construction, through setSkipComment().
     * It makes isEmpty() true even without a comment.
     */
    private var skipComment: Boolean

    /**
     * After a restore, skipComment is true exactly when the stored comment is blank, so a restored
     * point always reports isEmpty() true.
     */
    constructor(s: SerializedMapAddress) : this(s.latitude, s.longitude, s.comment, s.accuracy, TextUtils.isEmpty(s.comment))

    constructor(latitude: Double, longitude: Double, comment: String?, accuracy: Int?, skipComment: Boolean) {
        this.latitude = latitude
        this.longitude = longitude
        this.comment = comment
        // A null accuracy is stored as 0.
        this.accuracy = if (accuracy != null) accuracy else 0
        this.skipComment = skipComment
    }

    override fun getSerializedAddress(): SerializedMapAddress {
        return SerializedMapAddress(latitude, longitude, accuracy, comment)
    }

    /**
     * A zero on either axis is treated as having no point, and null is returned.
     */
    override fun getParamPoint(): ParamPoint? {
        return if (latitude == 0.0 || longitude == 0.0) {
            null
        } else {
            ParamPoint(latitude, longitude)
        }
    }

    /**
     * True if a comment exists or the flag is set. It is false only for a commentless point whose
     * flag is off.
     */
    override fun isEmpty(): Boolean {
        return !TextUtils.isEmpty(comment) || skipComment
    }

    /**
     * The copy keeps the current skipComment value instead of recomputing it from the comment.
     */
    override fun clone(): Address {
        return MapAddress(latitude, longitude, comment, accuracy, skipComment)
    }

    override fun getStoreSerializedAddress(): StoreSerializedAddress {
        return StoreSerializedCustomAddress(getSerializedAddress())
    }

    /**
     * With comment "gate" the title is "gate" and the second line is the localized point label.
     * Without a comment the title is the label and the second line is "".
     */
    override fun getDisplayAddress(): DisplayAddress {
        return DisplayAddress(iconRes, "", displayComment,
                           commentLabel, displayComment)
    }

    /**
     * The label appears as the second line only when a comment occupies the title.
     */
    val commentLabel: String
        get() {
            return if (!TextUtils.isEmpty(comment)) {
                ClientApplication.getInstance().getString(StringIds.map_point)
            } else ""
        }

    val iconRes: Int
        get() = DrawableIds.ic_marker

    fun getSkipComment(): Boolean{
        return skipComment
    }

    fun setSkipComment(skipComment: Boolean){
        this.skipComment = skipComment
    }

    /**
     * The non-null assertion holds because TextUtils.isEmpty is true for null, so the else branch
     * runs only with a non-empty comment.
     */
    val displayComment: String
        get() {
            return if (TextUtils.isEmpty(comment)) {
                ClientApplication.getInstance().getString(StringIds.map_point)
            } else comment!!
        }

    fun getAccuracy(): Int{
        return accuracy
    }

}

/*
 * Pairs an Address with an optional description and favorite/history flags, and passes those
 * values together with the address's own display data into a single DisplayAddress.
 */
package lime.taxi.key.lib.ngui.address

open class HistoryAddressRec {
    val address: Address
    val descriptionName: String?
    private val favorite: Boolean
    private val history: Boolean

    constructor(address: Address, description: String?, favorite: Boolean, history: Boolean) {
        this.address = address
        descriptionName = description
        this.favorite = favorite
        this.history = history
    }

    /**
     * A bare address gets no description, is not a favorite and is marked as history.
     */
    constructor(address: Address) : this(address, null, false, true)

    /**
     * The history flag defaults to true when only the favorite flag is given.
     */
    constructor(address: Address, description: String?, favorite: Boolean) : this(address, description, favorite, true)

    fun isFavorite(): Boolean {
        return favorite
    }

    open fun toDisplayAddress(): DisplayAddress {
        return DisplayAddress(address.getDisplayAddress(), favorite, history, descriptionName)
    }

}

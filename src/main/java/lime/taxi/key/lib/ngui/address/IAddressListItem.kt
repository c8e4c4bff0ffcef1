package lime.taxi.key.lib.ngui.address

/**
 * Fields shown for one row of an address list.
 */
interface IAddressListItem {
    val subtitle: String?

    val primaryText: String?

    val secondaryText: String?

    val icon: Int?

    /**
     * The same three lines under the names the list row widget reads (header, first and second
     * line).
     */
    val name: String?
        get() = subtitle

    val city: String?
        get() = primaryText

    val street: String?
        get() = secondaryText
}

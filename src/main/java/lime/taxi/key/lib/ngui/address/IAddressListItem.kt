package lime.taxi.key.lib.ngui.address

/**
 * Fields shown for one row of an address list.
 */
interface IAddressListItem {
    val subtitle: String?

    val primaryText: String?

    val secondaryText: String?

    val icon: Int?
}

package lime.taxi.key.lib.ngui.address;

/**
 * Fields shown for one row of an address list.
 */
public interface IAddressListItem {
    String getCity();

    String getName();

    Integer getIcon();

    String getStreet();
}

/*
 * A list-item address that also reports favorite and history flags.
 */
package lime.taxi.key.lib.ngui.address;

public interface IAddressListItemFvHist extends IAddressListItem {
    boolean isFavorite();

    boolean isHistory();
}

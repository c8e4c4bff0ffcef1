/*
 * An address that can report whether it is empty and supply its serialized form, display model,
 * storable form and point parameter.
 */
package lime.taxi.key.lib.ngui.address;

import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress;
import lime.taxi.taxiclient.webAPIv2.ParamPoint;
import lime.taxi.taxiclient.webAPIv2.SerializedAddress;

public interface IAddressDetails {
    SerializedAddress getSerializedAddress();
    DisplayAddress getDisplayAddress();
    boolean isEmpty();
    StoreSerializedAddress getStoreSerializedAddress();
    ParamPoint getParamPoint();
}

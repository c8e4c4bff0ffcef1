/*
 * The empty address: isEmpty is true, the serialized form is an empty serialized address, the
 * display model has the place icon and empty texts, and the point is null. clone returns the same
 * instance. getStoreSerializedAddress throws, so callers must check isEmpty before storing an
 * address.
 */
package lime.taxi.key.lib.ngui.address;

import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress;
import lime.taxi.taxiclient.webAPIv2.ParamPoint;
import lime.taxi.taxiclient.webAPIv2.SerializedAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedEmptyAddress;

import app.res2.DrawableIds;

public class NullAddress extends Address {
    public NullAddress() {
    }

    @Override
    public SerializedAddress getSerializedAddress() {
        return new SerializedEmptyAddress();
    }

    @Override
    public DisplayAddress getDisplayAddress() {
        // Each call builds a new DisplayAddress, so results are separate objects.
        return new DisplayAddress(DrawableIds.ic_place, "", "", "","");
    }

    @Override
    public ParamPoint getParamPoint() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Address clone() {
        // Returning this keeps a single shared empty instance, which is possible because it holds
        // no state.
        return this;
    }

    @Override
    public StoreSerializedAddress getStoreSerializedAddress() {
        throw new IllegalStateException();
    }

    @Override
    public String toString() {
        return "NullAddress: []";
    }
}

/*
 * Base for addresses: toString wraps the serialized form, and the shared EMPTY constant is a
 * NullAddress.
 */
package lime.taxi.key.lib.ngui.address;

public abstract class Address implements IAddressDetails {
    public static final NullAddress EMPTY = new NullAddress();

    @Override
    public String toString() {
        return "Address: [" + this.getSerializedAddress().toString() + "]";
    }

    @Override
    public abstract Address clone();
}

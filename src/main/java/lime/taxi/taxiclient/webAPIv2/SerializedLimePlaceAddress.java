/*
 * Place kind of address over the inherited index and comment. Both constructors delegate to the
 * parent, and getType returns the fixed label place.
 */
package lime.taxi.taxiclient.webAPIv2;

public class SerializedLimePlaceAddress extends SerializedLimeAddress {
    private static final long serialVersionUID = 1L;

    public SerializedLimePlaceAddress() {
    }

    public SerializedLimePlaceAddress(int idx, String comment) {
        super(idx, comment);
    }

    @Override
    public String getType() {
        return "place";
    }
}

/*
 * City kind of address over the inherited index and comment. Both constructors delegate to the
 * parent, and getType returns the fixed label city.
 */
package lime.taxi.taxiclient.webAPIv2;

public class SerializedLimeCityAddress extends SerializedLimeAddress {
    private static final long serialVersionUID = 1L;

    public SerializedLimeCityAddress() {
    }

    public SerializedLimeCityAddress(int idx, String comment) {
        super(idx, comment);
    }

    @Override
    public String getType() {
        return "city";
    }
}

/*
 * Manual kind of address over the inherited index and comment. Both constructors delegate to the
 * parent, and getType returns the fixed label manual.
 */
package lime.taxi.taxiclient.webAPIv2;

public class SerializedLimeManualAddress extends SerializedLimeAddress {
    private static final long serialVersionUID = 1L;

    public SerializedLimeManualAddress() {
    }

    public SerializedLimeManualAddress(int idx, String comment) {
        super(idx, comment);
    }

    @Override
    public String getType() {
        return "manual";
    }
}

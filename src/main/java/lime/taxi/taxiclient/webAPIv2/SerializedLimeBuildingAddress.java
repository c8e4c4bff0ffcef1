/*
 * Building kind of address over the inherited index and comment. Both constructors delegate to the
 * parent, and getType returns the fixed label building.
 */
package lime.taxi.taxiclient.webAPIv2;

public class SerializedLimeBuildingAddress extends SerializedLimeAddress {
    private static final long serialVersionUID = 1L;

    public SerializedLimeBuildingAddress() {
    }

    public SerializedLimeBuildingAddress(int idx, String comment) {
        super(idx, comment);
    }

    @Override
    public String getType() {
        return "building";
    }
}

package lime.taxi.key.lib.ngui.address.storeserialized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lime.taxi.taxiclient.webAPIv2.SerializedAddress;

/**
 * History form of an address that is stored as its server form alone (geocoder, map and custom
 * addresses).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreSerializedCustomAddress extends StoreSerializedAddress {

    private SerializedAddress serializedAddress;

    public StoreSerializedCustomAddress(SerializedAddress serializedAddress) {
        this.serializedAddress = serializedAddress;
    }

    public StoreSerializedCustomAddress() {
    }

    @Override
    public SerializedAddress getSerializedAddress() {
        return serializedAddress;
    }

    public void setSerializedAddress(SerializedAddress serializedAddress) {
        this.serializedAddress = serializedAddress;
    }
}

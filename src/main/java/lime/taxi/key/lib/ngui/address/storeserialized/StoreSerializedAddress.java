package lime.taxi.key.lib.ngui.address.storeserialized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lime.taxi.taxiclient.webAPIv2.SerializedAddress;

/**
 * The form an address is kept in the address history (JSON). The "storeType" key picks the
 * subclass when the history is read back.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "storeType")
@JsonSubTypes({
        @JsonSubTypes.Type(value = StoreSerializedLimeAddress.class, name = "lime"),
        @JsonSubTypes.Type(value = StoreSerializedCustomAddress.class, name = "custom")
})
public abstract class StoreSerializedAddress {

    public abstract SerializedAddress getSerializedAddress();
}

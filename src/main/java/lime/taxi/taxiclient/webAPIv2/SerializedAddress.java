package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * An address as it is sent to the server and stored. The JSON "type" key, written by each
 * subclass's getType(), picks the subclass when it is read back.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = SerializedEmptyAddress.class, name = "empty"),
        @JsonSubTypes.Type(value = SerializedLimeBuildingAddress.class, name = "building"),
        @JsonSubTypes.Type(value = SerializedLimeCityAddress.class, name = "city"),
        @JsonSubTypes.Type(value = SerializedLimeManualAddress.class, name = "manual"),
        @JsonSubTypes.Type(value = SerializedLimePlaceAddress.class, name = "place"),
        @JsonSubTypes.Type(value = SerializedYandexAddress.class, name = "yandex"),
        @JsonSubTypes.Type(value = SerializedGoogleAddress.class, name = "google"),
        @JsonSubTypes.Type(value = SerializedCustomAddress.class, name = "custom"),
        @JsonSubTypes.Type(value = SerializedMapAddress.class, name = "map")
})
public abstract class SerializedAddress implements Serializable {
    private static final long serialVersionUID = 1L;

    public abstract String getType();
}

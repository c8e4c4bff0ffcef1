package lime.taxi.taxiclient.webAPIv2;

/**
 * Type "yandex": an address found by the Yandex geocoder, with its coordinates and parts.
 */
public class SerializedYandexAddress extends SerializedGeocoderAddress {
    private static final long serialVersionUID = 1L;

    public SerializedYandexAddress() {
    }

    public SerializedYandexAddress(double latitude, double longitude, String kind, String country, String region, String city, String street, String building, String place, String comment) {
        super(latitude, longitude, kind, country, region, city, street, building, place, comment);
    }

    @Override
    public String getType() {
        return "yandex";
    }
}

/*
 * Holds one geocoder result as plain mutable state: coordinates plus the kind, country, region,
 * city, street, building, place and comment parts, each reachable by a getter and setter. The
 * concrete subclasses add nothing but getType, so the field set, equality and text form here are
 * shared by both geocoders. Equality and hashing use all ten fields and the exact runtime class,
 * and Jackson skips JSON properties that no setter here matches.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An address a geocoder found, with its coordinates and parts; the subclass names the geocoder.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class SerializedGeocoderAddress extends SerializedAddress {
    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;
    private String kind;
    private String country;
    private String region;
    private String city;
    private String street;
    private String building;
    private String place;
    private String comment;

    /**
     * No-argument form that the public no-argument subclass constructors call; all strings stay
     * null and both coordinates 0.0 until the setters fill them.
     */
    protected SerializedGeocoderAddress() {
    }

    /**
     * Takes the parts in the same order that the subclasses and GeocodeManager pass them; any part
     * may be null, as GeocodeManager always passes null for comment.
     */
    protected SerializedGeocoderAddress(double latitude, double longitude, String kind, String country, String region, String city, String street, String building, String place, String comment) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.kind = kind;
        this.country = country;
        this.region = region;
        this.city = city;
        this.street = street;
        this.building = building;
        this.place = place;
        this.comment = comment;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so a Google and a Yandex address with
        // identical fields are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        SerializedGeocoderAddress that = (SerializedGeocoderAddress) o;
        // Double.compare treats two NaN coordinates as equal and 0.0 and -0.0 as different, which
        // matches how the boxed doubles hash in hashCode.
        return Double.compare(that.latitude, latitude) == 0
                && Double.compare(that.longitude, longitude) == 0
                && java.util.Objects.equals(kind, that.kind)
                && java.util.Objects.equals(country, that.country)
                && java.util.Objects.equals(region, that.region)
                && java.util.Objects.equals(city, that.city)
                && java.util.Objects.equals(street, that.street)
                && java.util.Objects.equals(building, that.building)
                && java.util.Objects.equals(place, that.place)
                && java.util.Objects.equals(comment, that.comment);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(latitude, longitude, kind, country, region, city, street, building, place, comment);
    }

    @Override
    public String toString() {
        // Starts with the runtime class name, so a Yandex result prints as SerializedYandexAddress
        // [latitude=55.75, ...].
        return getClass().getSimpleName() + " [latitude=" + latitude + ", longitude=" + longitude + ", kind=" + kind + ", country=" + country + ", region=" + region + ", city=" + city + ", street=" + street + ", building=" + building + ", place=" + place + ", comment=" + comment + "]";
    }
}

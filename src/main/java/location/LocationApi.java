package location;

/**
 * Marker type of the location API object that internal/NoOpResultCallback implements; it declares
 * no members.
 */
public interface LocationApi {
}

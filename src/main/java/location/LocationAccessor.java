package location;

/**
 * Marker type of the location API object that internal/NoOpLocationListener implements; it
 * declares no members.
 */
public interface LocationAccessor {
}

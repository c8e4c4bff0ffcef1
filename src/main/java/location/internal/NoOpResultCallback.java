/*
 * Empty implementation of LocationApi with no members of its own.
 */
package location.internal;

import location.LocationApi;

public final class NoOpResultCallback implements LocationApi {
}

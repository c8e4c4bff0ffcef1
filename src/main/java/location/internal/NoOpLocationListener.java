/*
 * Empty implementation of LocationAccessor with no members of its own.
 */
package location.internal;

import location.LocationAccessor;

public final class NoOpLocationListener implements LocationAccessor {
}

package app.api;

import javax.net.ssl.SNIHostName;

/**
 * A factory for creating an {@link SNIHostName}.
 */
public abstract class SniHosts {
    /**
     * Creates a new {@link SNIHostName} from the given string.
     *
     * @param serverName The serverName string.
     * @return The new {@link SNIHostName} based on the given serverName
     */
    public static SNIHostName create(String serverName) {
        // The JDK constructor rejects null and names that are not valid host names.
        return new SNIHostName(serverName);
    }
}

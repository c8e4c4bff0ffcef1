package app.connection;

/**
 * Implemented by clients whose connection state can be queried, such as GmsClient.
 */
public interface Connectivity {

    /**
     * @return whether a connection is established
     */
    boolean isConnected();
}

package lime.taxi.key.lib.dao;

import db.ApiException;

public class WrongAPIProtocolVersionException extends ApiException {
    /**
     * The server URL is the only value passed on.
     */
    public WrongAPIProtocolVersionException(String serverUrl) {
        super(serverUrl);
    }
}

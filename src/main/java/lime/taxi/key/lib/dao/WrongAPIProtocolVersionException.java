/*
 * Spring RestClientException whose message is the server URL passed in.
 */
package lime.taxi.key.lib.dao;

import org.springframework.web.client.RestClientException;

public class WrongAPIProtocolVersionException extends RestClientException {
    public WrongAPIProtocolVersionException(String serverUrl) {
        super(serverUrl);
    }
}

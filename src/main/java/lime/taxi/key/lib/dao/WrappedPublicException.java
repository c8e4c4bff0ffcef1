/*
 * Carries a PublicException as the cause of a Spring RestClientException with an empty message.
 */
package lime.taxi.key.lib.dao;

import org.springframework.web.client.RestClientException;

import lime.taxi.taxiclient.webAPIv2.err.PublicException;

public class WrappedPublicException extends RestClientException {
    public WrappedPublicException(PublicException e) {
        super("", e);
    }
}

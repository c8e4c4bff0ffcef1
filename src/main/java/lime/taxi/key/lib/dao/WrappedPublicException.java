package lime.taxi.key.lib.dao;

import db.ApiException;

import lime.taxi.taxiclient.webAPIv2.err.PublicException;

public class WrappedPublicException extends ApiException {
    /**
     * Passes an empty message together with the PublicException.
     */
    public WrappedPublicException(PublicException e) {
        super("", e);
    }
}

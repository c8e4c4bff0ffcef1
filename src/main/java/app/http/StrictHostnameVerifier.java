/*
 * Verifies a hostname by passing the host, certificate names and alternative names to the
 * inherited checkHostname with its last flag true.
 */
package app.http;

import javax.net.ssl.SSLException;

public class StrictHostnameVerifier extends AbstractHostnameVerifier {

    @Override
	public final String toString() {
        return "STRICT";
    }

    @Override
	public final void verify(
            final String host,
            final String[] cns,
            final String[] subjectAlts) throws SSLException {
        checkHostname(host, cns, subjectAlts, true);
    }

}

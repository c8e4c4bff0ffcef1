/*
 * Hostname verifier that hands the host, common names and subject alternative names to the
 * inherited checkHostname with false as the last argument. Its matches override accepts any host
 * string.
 */
package app.http;

import javax.net.ssl.SSLException;

public class BrowserCompatibleVerifier extends AbstractHostnameVerifier {
   @Override
   boolean matches(String host) {
      return true;
   }

   public final void verify(String host, String[] commonNames, String[] subjectAlts) throws SSLException {
      this.checkHostname(host, commonNames, subjectAlts, false);
   }

   public final String toString() {
      return "BROWSER_COMPATIBLE";
   }
}

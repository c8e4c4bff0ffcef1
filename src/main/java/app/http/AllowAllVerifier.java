/*
 * Hostname check that accepts any host: verify returns without checking anything, and toString
 * reports ALLOW_ALL.
 */
package app.http;

public class AllowAllVerifier extends AbstractHostnameVerifier {
   public final void verify(String host, String[] commonNames, String[] subjectAlts) {
   }

   public final String toString() {
      return "ALLOW_ALL";
   }
}

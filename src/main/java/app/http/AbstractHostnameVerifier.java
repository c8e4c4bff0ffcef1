package app.http;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.AbstractVerifier;

/**
 * Base of the hostname verifiers here: Apache's verifier plumbing (sockets, sessions,
 * certificates) with the name check of this package, which subclasses tune through matches().
 */
public abstract class AbstractHostnameVerifier extends AbstractVerifier {
    private static final List<String> SECOND_LEVEL_DOMAINS = Arrays.asList(
            "ac", "co", "com", "ed", "edu", "go", "gouv", "gov", "info", "lg", "ne", "net", "or", "org");

    /**
     * Whether a wildcard name may be used at all. By default "*.co.uk"-like names, which would
     * cover a whole country's second-level domain, may not.
     */
    boolean matches(String name) {
        String[] parts = name.split("\\.");
        if (parts.length != 3 || parts[2].length() != 2) {
            return true;
        }
        return !SECOND_LEVEL_DOMAINS.contains(parts[1]);
    }

    /**
     * Passes when host equals one of the certificate's DNS subject alternative names, or, when
     * there are none, its first common name. "*.example.com" covers "a.example.com", and with
     * strictWithSubDomains not "a.b.example.com".
     */
    public final void checkHostname(String host, String[] cns, String[] subjectAlts,
            boolean strictWithSubDomains) throws SSLException {
        List<String> names = new ArrayList<String>();
        if (subjectAlts != null) {
            for (String alt : subjectAlts) {
                if (alt != null) {
                    names.add(alt);
                }
            }
        }
        if (names.isEmpty() && cns != null && cns.length > 0 && cns[0] != null) {
            names.add(cns[0]);
        }
        if (names.isEmpty()) {
            throw new SSLException("Certificate for <" + host + "> doesn't contain CN or DNS subjectAlt");
        }
        String normalizedHost = host.trim().toLowerCase(Locale.ROOT);
        for (String name : names) {
            String normalizedName = name.trim().toLowerCase(Locale.ROOT);
            boolean wildcard = normalizedName.startsWith("*.") && normalizedName.indexOf('.', 2) > 0
                    && matches(normalizedName);
            if (wildcard) {
                String suffix = normalizedName.substring(1);
                if (normalizedHost.endsWith(suffix) && normalizedHost.length() > suffix.length()
                        && (!strictWithSubDomains || dots(normalizedHost) == dots(normalizedName))) {
                    return;
                }
            } else if (normalizedHost.equals(normalizedName)) {
                return;
            }
        }
        throw new SSLException("hostname in certificate didn't match: <" + host + "> != " + names);
    }

    private static int dots(String s) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '.') {
                count++;
            }
        }
        return count;
    }
}

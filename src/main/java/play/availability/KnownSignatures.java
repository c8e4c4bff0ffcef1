/*
 * Lists the accepted certificates. Index 0, release, is the only one checked when test keys are
 * excluded.
 */
package play.availability;

abstract class KnownSignatures {
    static final HashedSignature[] signatures = {GoogleCertificates.release, GoogleCertificates.testKeys};
}

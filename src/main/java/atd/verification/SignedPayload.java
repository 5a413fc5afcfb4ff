/*
 * Splits a three-part string into SignedContent, DigestValue and SignatureValue and verifies the
 * signature against candidate certificates. parse only checks the part count. Certificate and
 * signature checks happen in verifyWithCertificate, which verifyAny tries for each certificate
 * until one succeeds. Failures surface as the CRYPTO_FAILURE error code.
 */
package atd.verification;

import atd.certificates.CertificateChecker;
import atd.crypto.SignatureAlgorithm;
import atd.errors.ErrorCode;
import atd.exceptions.VerificationException;
import atd.strings.StringDecoder;

import com.adyen.threeds2.exception.SDKRuntimeException;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.List;

public final class SignedPayload {

    private static final String ENCODED_CONSTANT = StringDecoder.decode(-879577330093111L);

    private final SignedContent content;
    private final DigestValue digest;
    private final SignatureValue signature;

    private SignedPayload(final SignedContent content, final DigestValue digest, final SignatureValue signature) {
        this.content = content;
        this.digest = digest;
        this.signature = signature;
    }

    /**
     * Rebuilds the signed input as the header, a decoded separator and the payload, encoded to
     * bytes with b_2.a, so it must match the signer's joined bytes exactly.
     */
    private static byte[] buildSignedBytes(final String header, final String payload) {
        return a.a.a.a.a.c.a_2.d(header).append(StringDecoder.decode(-879568740158519L)).append(payload).toString()
                .getBytes(com.adyen.threeds2.internal.b_2.a);
    }

    public static SignedPayload parse(final String value, final List<SignatureAlgorithm> allowedAlgorithms)
            throws VerificationException {
        String[] parts = value.split(StringDecoder.decode(-879555855256631L));
        // A value with fewer or more than three parts is rejected before any part is parsed.
        if (parts.length != 3) {
            throw ErrorCode.CRYPTO_FAILURE.toException();
        }
        SignedContent content = new SignedContent(parts[0], allowedAlgorithms);
        DigestValue digest = new DigestValue(parts[1]);
        SignatureValue signature = new SignatureValue(parts[2]);
        return new SignedPayload(content, digest, signature);
    }

    public DigestValue getDigest() {
        return this.digest;
    }

    /**
     * Only an SDKRuntimeException moves on to the next certificate, and any other exception
     * propagates at once; an empty list or a failure on every certificate ends in CRYPTO_FAILURE.
     */
    public void verifyAny(final List<X509Certificate> certificates) {
        for (X509Certificate certificate : certificates) {
            try {
                this.verifyWithCertificate(certificate);
                return;
            } catch (SDKRuntimeException e) {
                // this certificate does not match; try the next one
            }
        }

        throw ErrorCode.CRYPTO_FAILURE.toException();
    }

    public void verifyWithCertificate(final X509Certificate certificate) {
        // The candidate is checked against the content's certificates, while the verifying key
        // comes from the first certificate in that list, so the list must be non-empty.
        CertificateChecker.check(certificate, content.getCertificates());

        byte[] signedBytes = buildSignedBytes(content.getSignedData(), digest.getBytes());
        SignatureAlgorithm algorithm = content.getAlgorithm();

        try {
            boolean isValid = algorithm.verify(signature.getBytes(), signedBytes,
                    content.getCertificates().get(0).getPublicKey());

            if (!isValid) {
                throw ErrorCode.CRYPTO_FAILURE.toException();
            }

        } catch (GeneralSecurityException e) {
            throw ErrorCode.CRYPTO_FAILURE.toException(e);
        }
    }
}

/*
 * Builds a signed certificate. The signer signs the DER of the to-be-signed part, and the result
 * is a sequence of that part, the algorithm identifier and the signature bits.
 */
package app.model;

import java.security.GeneralSecurityException;

/**
 * Signs the DER of a to-be-signed certificate and wraps both into a certificate.
 */
public final class CertificateGenerator {
    public static SignedCertificate write(PrivateKeyContext signer, DerSequenceFactory tbsCertificate) {
        try {
            byte[] signature = signer.sign(tbsCertificate.getEncoded());
            Asn1EncodableVector vector = new Asn1EncodableVector();
            // The order of the three elements matters: X.509 expects the to-be-signed part first,
            // then the signature algorithm, then the signature value.
            vector.elements.addElement(tbsCertificate);
            vector.elements.addElement(signer.getAlgorithmIdentifier());
            vector.elements.addElement(new DerBitString(signature, 0));
            return new SignedCertificate(new Asn1Sequence(vector));
        } catch (java.io.IOException | GeneralSecurityException e) {
            // Encoding and signing failures both become an unchecked IllegalStateException, with
            // the cause kept.
            throw new IllegalStateException("cannot produce certificate signature", e);
        }
    }
}

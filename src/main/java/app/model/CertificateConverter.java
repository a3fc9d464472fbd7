/*
 * Parses a SignedCertificate's encoded bytes again with the platform X.509 CertificateFactory.
 */
package app.model;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Turns a signed certificate into the platform's X509Certificate.
 */
public final class CertificateConverter {
    public final X509Certificate getCertificate(SignedCertificate certificate) throws CertificateException {
        try {
            // A new factory is made on each call. generateCertificate throws CertificateException
            // when the bytes are not a valid certificate.
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate.getEncoded()));
        } catch (IOException e) {
            // Only the IOException from getEncoded is wrapped, and it is kept as the cause.
            throw new CertificateException("cannot encode certificate: " + e.getMessage(), e);
        }
    }
}

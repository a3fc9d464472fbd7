/*
 * Looks up JCA service objects by name, so callers get parameters, key factories, digests,
 * signatures and certificate factories from one source.
 */
package app.model;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.CertificateFactory;

/**
 * Gives the JCA services of an algorithm.
 */
public interface CryptoProvider {
    AlgorithmParameters getAlgorithmParameters(String algorithm);

    KeyFactory getKeyFactory(String algorithm);

    MessageDigest getMessageDigest(String algorithm);

    Signature getSignature(String algorithm);

    /**
     * Takes a certificate type such as X.509, not an algorithm name.
     */
    CertificateFactory getCertificateFactory(String type);
}

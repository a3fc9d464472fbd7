/*
 * Turns a private key into a PrivateKeyContext for a signature algorithm given by name. The
 * algorithm identifier is resolved once in the constructor, while the Signature comes from
 * algorithmHolder on each read, so that field must be set before read is called.
 */
package app.model;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;

/**
 * Builds a signer for a private key with the named signature algorithm.
 */
public final class PrivateKeyReader {
    private final String signatureAlgorithm;
    private final AlgorithmIdentifier algorithmIdentifier;
    /**
     * Not set by the constructor; read dereferences it.
     */
    public AlgorithmIdentifierHolder algorithmHolder;

    public PrivateKeyReader(String signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
        this.algorithmIdentifier = AlgorithmIdentifierHolder.identifierFor(signatureAlgorithm);
    }

    public final PrivateKeyContext read(PrivateKey privateKey) throws SignerCreationException {
        try {
            Signature signature = this.algorithmHolder.createSignature(this.signatureAlgorithm);
            signature.initSign(privateKey);
            return new PrivateKeyContext(signature, this.algorithmIdentifier);
        } catch (GeneralSecurityException e) {
            // Any security failure, such as an unknown algorithm or an unusable key, is rethrown
            // with its message and cause.
            throw new SignerCreationException("cannot create signer: " + e.getMessage(), e);
        }
    }
}

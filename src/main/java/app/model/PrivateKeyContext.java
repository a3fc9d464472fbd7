/*
 * Pairs a Signature already set up for signing with its algorithm identifier; PrivateKeyReader
 * builds it and sign feeds data through it.
 */
package app.model;

import java.security.GeneralSecurityException;
import java.security.Signature;

/**
 * A signature initialised with a private key, and the identifier of its algorithm.
 */
public final class PrivateKeyContext {
    private final Signature signature;
    private final AlgorithmIdentifier algorithmIdentifier;

    PrivateKeyContext(Signature signature, AlgorithmIdentifier algorithmIdentifier) {
        this.signature = signature;
        this.algorithmIdentifier = algorithmIdentifier;
    }

    public final AlgorithmIdentifier getAlgorithmIdentifier() {
        return this.algorithmIdentifier;
    }

    /**
     * Signature.sign resets the object afterwards, so each call signs only the bytes passed to it.
     */
    final byte[] sign(byte[] data) throws GeneralSecurityException {
        this.signature.update(data);
        return this.signature.sign();
    }
}

package app.model;

import java.security.PublicKey;
import java.security.Signature;

/**
 * Basic interface to generate a key pair and use it.
 * <p>
 * Usage:
 * <pre>{@code
 * KeyPairSource keyPair = ...
 * // Generate a new pair of public/private keys.
 * keyPair.generateKeyPair();
 * // Create a signature provider.
 * Signature signature = keyPair.createSignature();
 * // Sign data.
 * signature.update(...);
 * signature.sign();
 *
 * }</pre>
 */
public interface KeyPairSource extends StoredKeyHandle {
    /**
     * Generate public/private key pair.
     */
    void generateKeyPair();

    /**
     * Retrieves the current public key.
     *
     * @return The public key of the pair.
     */
    PublicKey getPublicKey();

    /**
     * Creates a signature initialized for signing with the private key.
     *
     * @return Signature provider.
     */
    Signature createSignature();
}

package app.model;

import java.security.PublicKey;
import java.security.Signature;

/**
 * The device key: a key pair made once in the key store, protected by a password of its own.
 */
public interface KeyInfo extends AuthenticatorKey {
    String getPassword();

    void generateKeyPair();

    PublicKey getPublicKey();

    Signature getSignature();
}

package app.model;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Turns PKCS#8 and X.509 key structures into keys.
 */
public interface KeyInfoConverter {
    PrivateKey generatePrivate(PrivateKeyInfo privateKeyInfo);

    PublicKey generatePublic(SubjectPublicKeyInfo publicKeyInfo);
}

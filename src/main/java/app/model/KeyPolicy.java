package app.model;

import java.security.PublicKey;
import java.security.Signature;

/**
 * A PIN-protected key in a key store: created, and used for signing, with the PIN.
 */
public interface KeyPolicy extends AuthenticatorKey {
    void createKey(char[] passphrase);

    PublicKey getPublicKey(char[] passphrase);

    Signature getSignature(char[] passphrase);
}

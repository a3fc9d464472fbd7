package app.model;

import java.security.PublicKey;
import java.security.Signature;

/**
 * A PIN-protected key in a key store: created, and used for signing, with the PIN.
 */
public interface KeyPolicy extends AuthenticatorKey, StoredKeyHandle {
    void createKey(char[] passphrase);

    PublicKey getPublicKey(char[] passphrase);

    Signature getSignature(char[] passphrase);

    @Override
    String getAlias();

    @Override
    boolean isReady();

    @Override
    default boolean hasKey() {
        return write();
    }

    @Override
    default void removeKey() {
        read();
    }
}

package app.model;

import java.security.GeneralSecurityException;
import java.security.Signature;

/**
 * Signer over a key pair kept in the platform key store under an alias.
 */
public final class KeystoreSigner implements Signer {
    private final KeyPairHolder keyPair;

    public KeystoreSigner(String alias) {
        this.keyPair = new KeyPairHolder(alias);
    }

    @Override
    public final void generate() {
        keyPair.generateKeyPair();
    }

    @Override
    public final byte[] sign(byte[] data) throws GeneralSecurityException {
        Signature signature = keyPair.createSignature();
        signature.update(data);
        return signature.sign();
    }
}

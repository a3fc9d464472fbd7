package app.model;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/**
 * Signer for devices without a key store for signing keys: the pair is made in software and kept
 * in memory, whatever the manager and alias.
 */
public final class LegacySigner implements Signer {
    private KeyPair keyPair;

    public LegacySigner(SessionManager manager, String alias) {
    }

    @Override
    public final void generate() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        keyPair = generator.generateKeyPair();
    }

    @Override
    public final byte[] sign(byte[] data) throws GeneralSecurityException {
        if (keyPair == null) {
            generate();
        }
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(keyPair.getPrivate());
        signature.update(data);
        return signature.sign();
    }
}

package app.model;

/**
 * A public key with its private key.
 */
public final class KeyPairResult {
    public final RsaPublicKey publicKey;
    public final RsaPublicKey privateKey;

    public KeyPairResult(RsaPublicKey publicKey, RsaPublicKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }
}

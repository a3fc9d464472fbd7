package app.model;

/**
 * Generates key pairs after init.
 */
public interface KeyPairGenerator {
    void init(KeyGenParameters parameters);

    KeyPairResult generateKeyPair();
}

/*
 * Holds the password, salt and iteration count given to init, for use by the subclasses' derive
 * methods.
 */
package app.model;

/**
 * Derives keys from a password, a salt and an iteration count.
 */
public abstract class KeyDerivation {
    protected byte[] password;
    protected byte[] salt;
    protected int iterationCount;

    public void init(byte[] password, byte[] salt, int iterationCount) {
        // Stores the arrays by reference, not as copies, so the caller's later changes show
        // through.
        this.password = password;
        this.salt = salt;
        this.iterationCount = iterationCount;
    }

    public abstract DerivationParameters deriveKey(int keySize);

    public abstract DerivationParameters deriveKeyAndIv(int keySize, int ivSize);

    public abstract DerivationParameters deriveMacKey(int keySize);
}

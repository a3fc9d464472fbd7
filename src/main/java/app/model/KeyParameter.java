package app.model;

/**
 * Secret key bytes.
 */
public final class KeyParameter implements DerivationParameters {
    private final byte[] key;

    public KeyParameter(byte[] key) {
        // Copies the whole array; a null key throws NullPointerException at key.length.
        this(key, 0, key.length);
    }

    public KeyParameter(byte[] key, int offset, int length) {
        this.key = new byte[length];
        System.arraycopy(key, offset, this.key, 0, length);
    }

    public final byte[] getKey() {
        // Returns the internal copy itself, not a fresh one.
        return key;
    }
}

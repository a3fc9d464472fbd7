package app.model;

/**
 * Message authentication code over a keyed state.
 */
public interface MacAlgorithm {
    void init(DerivationParameters key);

    int getMacSize();

    void update(byte[] in, int offset, int length);

    /**
     * Writes the code at offset and resets for the same key; returns its length.
     */
    int doFinal(byte[] out, int offset);
}

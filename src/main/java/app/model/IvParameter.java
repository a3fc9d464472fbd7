/*
 * Pairs wrapped parameters with its own copy of a slice of an IV array.
 */
package app.model;

/**
 * Key parameters with an initialisation vector.
 */
public final class IvParameter implements DerivationParameters {
    private final DerivationParameters parameters;
    private final byte[] iv;

    public IvParameter(DerivationParameters parameters, byte[] iv, int offset, int length) {
        this.parameters = parameters;
        this.iv = new byte[length];
        // Copies length bytes from offset, so later changes to the caller's array do not reach the
        // stored IV.
        System.arraycopy(iv, offset, this.iv, 0, length);
    }

    public final DerivationParameters getParameters() {
        return parameters;
    }

    public final byte[] getIV() {
        // Returns the internal array, so writes through it alter the IV.
        return iv;
    }
}

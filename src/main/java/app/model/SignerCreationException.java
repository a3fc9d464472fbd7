package app.model;

/**
 * A signer could not be set up for a key.
 */
public final class SignerCreationException extends Exception {
    public SignerCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}

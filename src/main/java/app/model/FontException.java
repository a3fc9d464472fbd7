/*
 * Unchecked exception for font failures, with or without a cause.
 */
package app.model;

public final class FontException extends RuntimeException {
    public FontException(String str) {
        super(str);
    }

    public FontException(String str, Exception exception) {
        super(str, exception);
    }
}

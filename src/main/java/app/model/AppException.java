/*
 * Unchecked exception with an optional message and no added state.
 */
package app.model;

public final class AppException extends RuntimeException {
    public AppException() {
    }

    public AppException(String str) {
        super(str);
    }
}

/*
 * Unchecked cancellation exception; the public constructor passes null, leaving the message to
 * Defaults.orDefault with the fixed cancellation text as fallback.
 */
package app.model;

public final class OperationCanceledException extends RuntimeException {
    private OperationCanceledException(String message) {
        super(Defaults.orDefault(message, "The operation has been canceled."));
    }

    public OperationCanceledException() {
        this(null);
    }
}

/*
 * An IllegalStateException that keeps its cause in its own field, which only the two-argument
 * constructor sets and getCause returns.
 */
package app.model;

public final class ChainedStateException extends IllegalStateException {

    private Throwable cause;

    public ChainedStateException(String detailMessage) {
        super(detailMessage);
    }

    public ChainedStateException(String detailMessage, Throwable cause) {
        super(detailMessage);

        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}

package app.model;

/**
 * JSON that does not have the shape its adapter reads.
 */
public final class JsonSyntaxError extends RuntimeException {
    public JsonSyntaxError(String message) {
        super(message);
    }

    public JsonSyntaxError(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonSyntaxError(Throwable cause) {
        super(cause);
    }
}

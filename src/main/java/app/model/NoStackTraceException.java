/*
 * Offers one shared exception instance, whose stack trace is set once in a static initializer from
 * the inherited sharedStackTrace field.
 */
package app.model;

public final class NoStackTraceException extends RemoteAnimationAdapter {
    private static final NoStackTraceException INSTANCE = new NoStackTraceException();

    private NoStackTraceException() {
    }

    static {
        StackTraceElement[] stackTrace = sharedStackTrace;
        INSTANCE.setStackTrace(stackTrace);
    }

    public static NoStackTraceException getInstance() {
        return INSTANCE;
    }
}

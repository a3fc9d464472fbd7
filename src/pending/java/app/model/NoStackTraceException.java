package app.model;

public final class NoStackTraceException extends LightweightException {
    /**
     * This must stay above the static block, since that block uses INSTANCE and would otherwise
     * see null.
     */
    private static final NoStackTraceException INSTANCE = new NoStackTraceException();

    private NoStackTraceException() {
    }

    static {
        StackTraceElement[] stackTrace = SHARED_STACK_TRACE;
        // The one shared instance carries SHARED_STACK_TRACE rather than the frames where it was
        // created.
        INSTANCE.setStackTrace(stackTrace);
    }

    public static NoStackTraceException getInstance() {
        return INSTANCE;
    }
}

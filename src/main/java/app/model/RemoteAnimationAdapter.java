package app.model;

/**
 * A decoding failure without a stack trace of its own: subclasses share one instance whose
 * trace is set once.
 */
public abstract class RemoteAnimationAdapter extends Exception {
    protected static final boolean captureStackTrace = false;
    protected static final StackTraceElement[] sharedStackTrace = new StackTraceElement[0];

    RemoteAnimationAdapter() {
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}

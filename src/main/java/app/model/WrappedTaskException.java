package app.model;

/** Carries a task's failure through code that may only throw unchecked exceptions. */
final class WrappedTaskException extends RuntimeException {
    WrappedTaskException(Throwable cause) {
        super(cause);
    }
}

/*
 * Unchecked exception type that carries a message, a cause, or both, and passes them straight to
 * RuntimeException.
 */
package app.model;

public class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String str) {
        super(str);
    }

    public AppRuntimeException(Throwable th) {
        super(th);
    }

    public AppRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}

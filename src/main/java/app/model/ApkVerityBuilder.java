package app.model;

/**
 * A JSON read or write failed on an I/O error.
 */
public final class ApkVerityBuilder extends RuntimeException {
    public ApkVerityBuilder(Throwable cause) {
        super(cause);
    }
}

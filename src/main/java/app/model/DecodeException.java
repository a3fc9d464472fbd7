package app.model;

// A barcode could not be read. Thrown often while scanning, so one instance without a stack trace serves.
public class DecodeException extends Exception {
    private static final DecodeException INSTANCE = new DecodeException();

    DecodeException() {
        super(null, null, false, false);
    }

    public static DecodeException getInstance() {
        return INSTANCE;
    }

    public static DecodeException create() {
        return INSTANCE;
    }
}

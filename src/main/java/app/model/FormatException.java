package app.model;

// A barcode was found but what it holds breaks the rules of its format.
public final class FormatException extends DecodeException {
    private static final FormatException INSTANCE = new FormatException();

    private FormatException() {
    }

    public static FormatException create() {
        return INSTANCE;
    }
}

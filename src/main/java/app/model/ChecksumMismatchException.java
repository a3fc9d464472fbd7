package app.model;

// A barcode was read but its check character does not match.
public final class ChecksumMismatchException extends DecodeException {
    private static final ChecksumMismatchException INSTANCE = new ChecksumMismatchException();

    private ChecksumMismatchException() {
    }

    public static ChecksumMismatchException getInstance() {
        return INSTANCE;
    }
}

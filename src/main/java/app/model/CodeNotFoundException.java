package app.model;

// No barcode of the format was found where one was looked for.
public final class CodeNotFoundException extends DecodeException {
    private static final CodeNotFoundException INSTANCE = new CodeNotFoundException();

    private CodeNotFoundException() {
    }

    public static CodeNotFoundException getInstance() {
        return INSTANCE;
    }
}

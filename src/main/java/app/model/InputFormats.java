package app.model;

public final class InputFormats {
    private InputFormats() {
    }

    /** How an input field's value is formatted. */
    public enum Type {
        PLAIN_TEXT
    }
}

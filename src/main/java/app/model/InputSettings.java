package app.model;

public final class InputSettings {
    private InputSettings() {
    }

    /** The keyboard an input field opens. */
    public enum KeyboardType {
        VIRTUAL
    }
}

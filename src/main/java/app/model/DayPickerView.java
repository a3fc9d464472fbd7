package app.model;

/**
 * Thrown by code that is not written yet.
 */
public final class DayPickerView extends java.lang.Error {
    public DayPickerView(String message) {
        super(message);
    }
}

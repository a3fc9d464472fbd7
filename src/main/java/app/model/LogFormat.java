package app.model;

/**
 * A value handed to the log as an argument; it prints as the value itself.
 */
final class LogFormat {
    private final String value;

    private LogFormat(String value) {
        this.value = value;
    }

    static LogFormat wrap(String value) {
        return value == null ? null : new LogFormat(value);
    }

    @Override
    public String toString() {
        return value;
    }
}

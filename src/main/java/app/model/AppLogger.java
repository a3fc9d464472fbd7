package app.model;

// The error reporter, as some classes reach it.
public final class AppLogger {
    private AppLogger() {
    }

    public static ErrorReporter getInstance() {
        return ErrorReporter.getInstance();
    }
}

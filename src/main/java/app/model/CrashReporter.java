package app.model;

// The error reporter, as some classes reach it.
public final class CrashReporter {
    private CrashReporter() {
    }

    public static ErrorReporter getInstance() {
        return ErrorReporter.getInstance();
    }

    public static ErrorReporter instance() {
        return ErrorReporter.getInstance();
    }
}

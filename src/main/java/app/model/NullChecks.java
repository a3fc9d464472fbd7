package app.model;

// Null checks of compiled Kotlin code, as Magnifier makes them.
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        Magnifier.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        Magnifier.write(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Magnifier.write(value, name);
    }

    public static void requireParameter(Object value, String name) {
        Magnifier.write(value, name);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Magnifier.read(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        Magnifier.read(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Magnifier.read(value, expression);
    }

    public static void requireValue(Object value, String expression) {
        Magnifier.read(value, expression);
    }

    public static void throwUninitialized(String name) {
        Magnifier.read(name);
    }
}

package app.model;

import kotlin.UninitializedPropertyAccessException;

// The null checks that compiled Kotlin code makes: parameters, values that come from Java code, lateinit properties.
public final class Magnifier {
    private Magnifier() {
    }

    // A parameter declared non-null.
    public static void write(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void IconCompatParcelizer(Object value, String name) {
        write(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        write(value, name);
    }

    // A value from Java code that Kotlin code takes as non-null.
    public static void read(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void RemoteActionCompatParcelizer(Object value, String expression) {
        read(value, expression);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    // A lateinit property read before it was set.
    public static void read(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static boolean ComponentActivity$2(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}

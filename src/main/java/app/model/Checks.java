package app.model;

import java.util.Objects;

// Null checks of compiled Kotlin code, as Magnifier makes them, and the plain ones of Java code.
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Magnifier.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        NullChecks.checkNotNull(value, message);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Magnifier.write(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Magnifier.write(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Magnifier.write(value, name);
    }

    public static void requireParameter(Object value, String name) {
        Magnifier.write(value, name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Magnifier.read(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Magnifier.read(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        Magnifier.read(value, expression);
    }

    public static void requireValue(Object value, String expression) {
        Magnifier.read(value, expression);
    }

    public static void checkResult(Object value, String expression) {
        Magnifier.read(value, expression);
    }

    public static void checkResultNotNull(Object value, String expression) {
        Magnifier.read(value, expression);
    }

    public static void throwUninitialized(String name) {
        Magnifier.read(name);
    }

    public static void fail(String name) {
        Magnifier.read(name);
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static final class Nulls {
        private Nulls() {
        }

        public static <T> T requireNonNull(T value) {
            return Objects.requireNonNull(value);
        }
    }

    public static final class Preconditions {
        private Preconditions() {
        }

        public static <T> T checkNotNull(T value) {
            return Objects.requireNonNull(value);
        }
    }

    public static final class Values {
        private Values() {
        }

        public static <T> T checkNotNull(T value) {
            return Objects.requireNonNull(value);
        }
    }
}

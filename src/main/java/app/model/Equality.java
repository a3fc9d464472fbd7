package app.model;

final class Equality {
    static int state;

    private Equality() {
    }

    /** True when both are null or equal. */
    static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}

package app.model;

// Shared state of the shift-and-rotate string cipher that the classes inline; callers hold lock while they use it.
public final class ShiftCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int shift;
    public static char current;
}

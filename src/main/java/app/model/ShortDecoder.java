package app.model;

// Shared state of the table-driven string decoder that PaymentActivity inlines; callers hold lock while they use it.
public final class ShortDecoder {
    public static final Object lock = new Object();
    public static int offset;
    public static int count;
    public static char current;
    public static char previous;
}

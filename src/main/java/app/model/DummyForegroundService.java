package app.model;

// Shared state of an inlined string cipher; callers hold lock while they use it. (Only its state is used: MobilePaymentSettings decodes its strings with it.)
public final class DummyForegroundService {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}

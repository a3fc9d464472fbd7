/*
 * Holds only static fields and no methods: two final Object instances and five mutable ints.
 */
package app.model;

public final class UrlInterceptHandler {
    public static final Object read = new Object();
    public static int write;
    public static int index;
    public static int RemoteActionCompatParcelizer;
    public static int length;
    public static final Object lock = new Object();
    public static int position;
}

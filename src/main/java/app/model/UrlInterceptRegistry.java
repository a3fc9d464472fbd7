/*
 * Holds only static fields and no methods: three final Object instances and four mutable ints.
 */
package app.model;

public final class UrlInterceptRegistry {
    public static final Object lock = new Object();
    public static int ComponentActivity$2;
    public static final Object IconCompatParcelizer = new Object();
    public static int index;
    public static int position;
    public static int decodeIndex;
    public static final Object decodeLock = new Object();
}

/*
 * Static int fields beside two plain Object instances, one named lock.
 */
package app.model;

public final class TracingConfig {
    public static final Object ComponentActivity$2 = new Object();
    public static int IconCompatParcelizer;
    public static int index;
    public static final Object lock = new Object();
}

/*
 * Static char and int fields beside a plain Object named read.
 */
package app.model;

public final class TracingController {
    public static char IconCompatParcelizer;
    public static int RemoteActionCompatParcelizer;
    public static final Object read = new Object();
}

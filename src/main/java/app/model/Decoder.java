/*
 * Global lock object and position counter shared as static fields.
 */
package app.model;

public final class Decoder {
    public static final Object lock = new Object();
    public static int position;
}

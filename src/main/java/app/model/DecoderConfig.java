/*
 * Static lock and index, shared process-wide through this class.
 */
package app.model;

public final class DecoderConfig {
    public static final Object LOCK = new Object();
    public static int index;
}

package app.model;

/**
 * The one shared value that Dimension provides.
 */
public final class ColorLong {
    public static final ColorLong instance = new ColorLong();
}

package app.model;

/**
 * A typed setting. Holders keep them in static fields that callers read so the holder is loaded
 * first.
 */
public class Setting<T> {
}

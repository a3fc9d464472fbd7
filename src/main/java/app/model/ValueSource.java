package app.model;

/**
 * Yields a value each time value() is called.
 */
public interface ValueSource<V> {
    V value();
}

package app.model;

/**
 * Makes a new, empty instance of a type the JSON adapters fill.
 */
public interface AccessibilityIterators<T> {
    T construct();
}

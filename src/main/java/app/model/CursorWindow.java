package app.model;

/**
 * Supplies a value of type T each time write is called.
 */
public interface CursorWindow<T> {
    T write();
}

package app.model;

/**
 * Writes log records of type T.
 */
public interface LogWriter<T> {
}

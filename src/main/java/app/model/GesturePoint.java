package app.model;

/**
 * A GestureLibraries list of Long values, with getLong and write by int.
 */
public interface GesturePoint extends GestureLibraries<Long> {
    long getLong(int i);

    GesturePoint write(int i);
}

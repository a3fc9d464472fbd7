package app.model;

/**
 * A GestureLibraries list of Integer values whose write takes an int.
 */
public interface GestureConstants extends GestureLibraries<Integer> {
    GestureConstants write(int i);
}

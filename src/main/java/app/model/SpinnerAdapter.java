package app.model;

/**
 * The view finder drawn over the camera preview of a {@link TabHost}.
 */
public interface SpinnerAdapter {
}

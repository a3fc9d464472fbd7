package app.model;

/**
 * The kind of screen an activity shows.
 */
public enum ScreenType {
    TRANSFER
}

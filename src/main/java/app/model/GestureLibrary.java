package app.model;

/**
 * Passes a fixed invalid-wire-type message upward and ignores the constructor's string argument.
 */
public final class GestureLibrary extends GestureOverlayView {
    public GestureLibrary(String str) {
        super("Protocol message tag had invalid wire type.");
    }
}

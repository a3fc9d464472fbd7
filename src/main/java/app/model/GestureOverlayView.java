package app.model;

import java.io.IOException;

/**
 * Thrown when encoded message bytes can't be read.
 */
public class GestureOverlayView extends IOException {

    public GestureOverlayView(String message) {
        super(message);
    }

    static GestureOverlayView invalidUtf8() {
        return new GestureOverlayView("Protocol message had invalid UTF-8.");
    }
}

package app.model;

/**
 * Thrown when a barcode cannot be written, e.g. when the content does not fit.
 */
public final class SoundEffectConstants extends Exception {
    public SoundEffectConstants(String message) {
        super(message);
    }
}

package app.model;

/**
 * Parameter type that marks the constructors filling in default arguments; always null.
 */
public final class DefaultsMarker {
    private DefaultsMarker() {
    }
}

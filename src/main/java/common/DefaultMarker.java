package common;

/**
 * Parameter type that marks the constructors filling in default arguments; always null.
 */
public final class DefaultMarker {
    private DefaultMarker() {
    }
}

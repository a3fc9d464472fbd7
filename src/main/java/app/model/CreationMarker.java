package app.model;

/**
 * Marks the package-private builder constructor that the message runtime calls.
 */
final class CreationMarker {
    private CreationMarker() {
    }
}

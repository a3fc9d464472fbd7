package app.model;

/**
 * Holds the provider that a deferred task (InterleaveCodec's run) hands over.
 */
public final class Formatter {
    MutableFloat provider;

    // Accessor stub the compiler left for PackedIntVector; it reaches no member.
    static void access$300() {
    }
}

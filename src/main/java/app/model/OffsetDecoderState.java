package app.model;

/** Shared scratch state of the offset string decoders; callers hold lock while they use it. */
final class OffsetDecoderState {
    static final Object lock = new Object();
    static int index;
    static char current;
    static int rotation;
}

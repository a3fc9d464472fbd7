package app.model;

/** Shared scratch state of the block decoders; callers hold lock while they use it. */
final class TeaState {
    static final Object lock = new Object();
    static int index;
}

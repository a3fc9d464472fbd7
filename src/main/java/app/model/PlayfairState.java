package app.model;

/** Shared scratch state of the digraph string decoders; callers hold lock while they use it. */
final class PlayfairState {
    static final Object lock = new Object();
    static int index;
    static char first;
    static char second;
    static int firstRow;
    static int firstCol;
    static int secondRow;
    static int secondCol;
}

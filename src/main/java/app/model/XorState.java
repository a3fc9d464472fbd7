package app.model;

import java.util.Arrays;

/** Shared scratch state of the XOR string decoders; callers hold lock while they use it. */
final class XorState {
    static final Object lock = new Object();
    static int index;
    static int offset;
    static int step;

    /** The encoded characters in an array of length n, for decoding in place. */
    static char[] expand(long key, char[] input, int n) {
        return Arrays.copyOf(input, n);
    }
}

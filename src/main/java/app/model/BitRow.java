package app.model;

// One row of a black-and-white image, a set bit per dark pixel, 32 pixels to an int.
public final class BitRow {
    public final int size;
    public final int[] bits;

    public BitRow(int size) {
        this.size = size;
        this.bits = new int[(size + 31) / 32];
    }

    public boolean get(int i) {
        return (bits[i / 32] & (1 << (i & 31))) != 0;
    }

    public void set(int i) {
        bits[i / 32] |= 1 << (i & 31);
    }

    // The first set bit at or after from, or size if there is none.
    public int nextSet(int from) {
        while (from < size && !get(from)) {
            from++;
        }
        return Math.min(from, size);
    }

    public int nextUnset(int from) {
        while (from < size && get(from)) {
            from++;
        }
        return Math.min(from, size);
    }

    // True when no bit in [start, end) is set.
    public boolean isRangeClear(int start, int end) {
        return nextSet(start) >= end;
    }
}

package app.model;

/** Finding the entry of a series nearest an x value. */
public final class EntryLookup {
    private EntryLookup() {
    }

    /** Which entry to take when none stands exactly at the x asked for. */
    public enum Rounding { UP, DOWN, CLOSEST }
}

package app.model;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Entries can be masked by bit. Entry i uses bit i of lowWord when i < 64, otherwise bit i % 64 of
 * extraWords[i / 64 - 1]. For example, entry 70 is bit 6 of extraWords[0].
 */
public final class BitmaskedList<C, T, A> implements Cloneable {

    private Callback<C, T, A> spec;
    private List<C> items;

    public abstract static class Callback<C, T, A> {
    }

    /** Mask bits for the first 64 entries. */
    private long lowWord;
    /** Mask bits for the entries after the first 64, one word per 64 entries. */
    private long[] extraWords;

    /** How many times we are nested. When this drops to 0 we will remove masked out entries. */
    private int lockDepth;

    /** Returns a copy that holds only the entries that are not masked. */
    @Override
    @SuppressWarnings("unchecked")
    public final Object clone() {
        return copy();
    }

    private BitmaskedList<C, T, A> copy() {
        synchronized (this) {
            BitmaskedList<C, T, A> that = null;
            try {
                that = (BitmaskedList<C, T, A>) super.clone();
                // The copy starts unmasked and unnested, since it receives only the visible
                // entries.
                that.lowWord = 0;
                that.extraWords = null;
                that.lockDepth = 0;
                that.items = new ArrayList<>();
                int count = items.size();
                for (int i = 0; i < count; i++) {
                    // Entries past the end of extraWords count as not masked.
                    boolean hidden =
                            (i < 64) ?
                                    (((1L << i)  & lowWord) != 0) :
                                    ((extraWords != null && (i / 64) - 1 < extraWords.length) ?
                                            (((1L << (i % 64)) & extraWords[(i / 64) - 1]) != 0) : false);
                    if (!hidden)
                        that.items.add(items.get(i));
                }
            } catch (CloneNotSupportedException e) {
                // Cannot be reached while this class implements Cloneable. If it were, the trace
                // is printed and null is returned.
                Method s = null;
                try {
                    s = CloneNotSupportedException.class.getMethod("printStackTrace");
                    s.invoke(e);
                } catch (final Throwable t) {
                    Throwable cause = t.getCause();
                    throw sneakyThrow(cause != null ? cause : t);
                }
            }
            return that;
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }

    /** Visits every entry that is not masked. When the outermost call finishes, the masked
     * entries are removed from the list.
     */
    public final void visitUnset(T response, int mask, A offset) {
        synchronized (this) {
            lockDepth++;
            int range = items.size();
            // Index of the highest extra word, or -1 when only lowWord exists.
            int mapping = (extraWords == null ? -1 : extraWords.length - 1);
            visitLowerWords(response, mask, offset, mapping);
            // Entries past all mask words start at (mapping + 2) * 64, for example 128 with one
            // extra word, and are visited with an empty mask.
            visitRange(response, mask, offset, (mapping + 2) << 6, range, 0);
            // once no call is nested any more, drop the masked entries
            --lockDepth;
            if (lockDepth == 0) {
                if (extraWords != null) {
                    // Highest word first, so removals never shift entries that lower words still
                    // mark.
                    for (int i = extraWords.length - 1; i >= 0; i--) {
                        if (extraWords[i] != 0) {
                            removeMarked((i + 1) << 6, extraWords[i]);
                            extraWords[i] = 0;
                        }
                    }
                }
                if (lowWord != 0) {
                    removeMarked(0, lowWord);
                    lowWord = 0;
                }
            }
        }
    }

    /**
     * Recurses down to lowWord before handling word i, so entries are visited in ascending index
     * order.
     */
    private void visitLowerWords(T out, int from, A to, int i) {
        if (i < 0) {
            visitRange(out, from, to, 0, Math.min(64, items.size()), lowWord);
        } else {
            long bitmask = extraWords[i];
            int location = ((i + 1) << 6);
            int maximum = location + 64;
            int range = Math.min(items.size(),  maximum);
            // lower
            visitLowerWords(out, from, to, i - 1);
            // items
            visitRange(out, from, to, location, range, bitmask);
        }
    }

    private void visitRange(T out, int from, A to, int location, int range, long bitmask) {
        long i = 1;
        while (location < range) {
            if ((bitmask & i) == 0) {
                items.get(location);
            }
            i <<= 1;
            location++;
        }
    }

    private void removeMarked(int location, long bitmask) {
        // Walks from the top bit and the highest index down, so each removal leaves lower indexes
        // unchanged.
        long i = 0x8000000000000000L;
        int range = location + 64;
        while (--range >= location) {
            if ((bitmask & i) != 0) {
                items.remove(range);
            }
            i >>>= 1;
        }
    }
}

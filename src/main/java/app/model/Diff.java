/*
 * Computes matches between two index-addressed sequences by divide and conquer. diff takes
 * half-open ranges off a stack and runs a forward and a backward edit search on each until their
 * frontiers meet. It keeps the equal run found there as a Snake and pushes the ranges on both
 * sides. The sorted snakes and both frontier arrays go to Result, which zeroes the arrays and
 * reuses them as link tables from A to B and back. Result then adds boundary snakes and pairs
 * leftover equal items.
 */
package app.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class Diff {
    /**
     * Each range popped either yields a Split, which adds at most one Snake and pushes both side
     * ranges, or is parked in buffer and reused as a later left range.
     */
    public static Result diff(Sequences diffable) {
        final int M = diffable.sizeA();
        final int N = diffable.sizeB();
        final List<Snake> snakes = new ArrayList<>();
        final List<Range> stack = new ArrayList<>();
        stack.add(new Range(M, N));
        // Frontier size is odd and at least M + N + 1, so every reachable diagonal fits around the
        // middle slot and Result can index A and B with it; M = 3, N = 4 gives (8 / 2) << 1 | 1 =
        // 9.
        final int max = (M + N + 1) / 2 << 1 | 1;
        final Frontier forward = new Frontier(max);
        final Frontier reverse = new Frontier(max);
        final List<Range> buffer = new ArrayList<>();
        while (!stack.isEmpty()) {
            Range range = stack.remove(stack.size() - 1);
            Split middle;
            search:
            {
                // A range empty on either side skips the search and ends with middle null.
                if (range.endA - range.beginA > 0 && range.endB - range.beginB > 0) {
                    // Rounds needed are half the combined size, rounded up; sizes 3 and 4 give 4,
                    // so b = 0..3.
                    final int limit = (range.endA - range.beginA + (range.endB - range.beginB) + 1) / 2;
                    // Seeds for round 0: diagonal 0 copies the slot of diagonal 1, so the forward
                    // walk starts at beginA and the backward one at endA.
                    forward.values[forward.offset + 1] = range.beginA;
                    reverse.values[reverse.offset + 1] = range.endA;
                    // Each round extends the forward search by one edit, then the backward one.
                    // Only the forward pass checks for a meeting when the size difference is odd,
                    // and only the backward pass when it is even. The odd test needs Math.abs
                    // because Java's % keeps the sign (-1 % 2 is -1).
                    for (int b = 0; b < limit; b++) {
                        // Forward pass over the diagonals -b..b.
                        final boolean isOddDelta = Math.abs(range.endA - range.beginA
                                - (range.endB - range.beginB)) % 2 == 1;
                        final int sizeA = range.endA - range.beginA;
                        final int sizeB = range.endB - range.beginB;
                        for (int k0 = -b; k0 <= b; k0 += 2) {
                            int startX;
                            int x;
                            // Step along A from diagonal k0 - 1 (x + 1) when k0 is b or that
                            // neighbour reached at least as far as k0 + 1; otherwise, and always
                            // at k0 = -b, step along B from k0 + 1 keeping x.
                            if (k0 != -b && (k0 == b || forward.values[k0 + 1 + forward.offset]
                                    <= forward.values[k0 - 1 + forward.offset])) {
                                startX = forward.values[k0 - 1 + forward.offset];
                                x = startX + 1;
                            } else {
                                startX = forward.values[k0 + 1 + forward.offset];
                                x = startX;
                            }
                            int y = range.beginB + (x - range.beginA) - k0;
                            // This is y before the edit step: a step along B keeps x and adds one
                            // to y, so the earlier value is y - 1; round 0 has no edit step.
                            final int startY = b != 0 && x == startX ? y - 1 : y;
                            while (x < range.endA && y < range.endB && diffable.equal(x, y)) {
                                x++;
                                y++;
                            }
                            forward.values[forward.offset + k0] = x;
                            if (isOddDelta) {
                                final int k1 = sizeA - sizeB - k0;
                                // k1 is the same diagonal numbered from the range end, (endA - x)
                                // - (endB - y). The backward pass has only finished round b - 1,
                                // so only diagonals within b - 1 hold values. The paths meet once
                                // its x is at or before this x.
                                if (k1 >= -b + 1 && k1 <= b - 1
                                        && reverse.values[k1 + reverse.offset] <= x) {
                                    middle = new Split();
                                    middle.startA = startX;
                                    middle.startB = startY;
                                    middle.endA = x;
                                    middle.endB = y;
                                    middle.reverse = false;
                                    break search;
                                }
                            }
                        }
                        // Backward pass over the diagonals -b..b.
                        final boolean isEvenDelta = (range.endA - range.beginA
                                - (range.endB - range.beginB)) % 2 == 0;
                        for (int k0 = -b; k0 <= b; k0 += 2) {
                            int startX;
                            int x;
                            // Mirror choice: a lower x is further back, so k0 - 1 wins when it
                            // reached at least as low as k0 + 1.
                            if (k0 != -b && (k0 == b || reverse.values[k0 + 1 + reverse.offset]
                                    >= reverse.values[k0 - 1 + reverse.offset])) {
                                startX = reverse.values[k0 - 1 + reverse.offset];
                                x = startX - 1;
                            } else {
                                startX = reverse.values[k0 + 1 + reverse.offset];
                                x = startX;
                            }
                            int y = range.endB - (range.endA - x - k0);
                            final int startY = b != 0 && x == startX ? y + 1 : y;
                            while (x > range.beginA && y > range.beginB && diffable.equal(x - 1, y - 1)) {
                                x--;
                                y--;
                            }
                            reverse.values[reverse.offset + k0] = x;
                            if (isEvenDelta) {
                                final int k1 = sizeA - sizeB - k0;
                                // The forward pass has finished round b, so diagonals -b..b are
                                // filled; a meeting means its x is at or past this one.
                                if (k1 >= -b && k1 <= b
                                        && forward.values[k1 + forward.offset] >= x) {
                                    middle = new Split();
                                    middle.startA = x;
                                    middle.startB = y;
                                    middle.endA = startX;
                                    middle.endB = startY;
                                    middle.reverse = true;
                                    break search;
                                }
                            }
                        }
                    }
                }
                middle = null;
            }

            if (middle != null) {
                if (Math.min(middle.endA - middle.startA, middle.endB - middle.startB) > 0) {
                    final Snake snake2;
                    // Unequal spans mean one edit step is included; the run is as long as the
                    // shorter span.
                    if (middle.endB - middle.startB != middle.endA - middle.startA) {
                        if (middle.reverse) {
                            snake2 = new Snake(middle.startA, middle.startB,
                                    Math.min(middle.endA - middle.startA, middle.endB - middle.startB));
                        } else if (middle.endB - middle.startB > middle.endA - middle.startA) {
                            snake2 = new Snake(middle.startA, middle.startB + 1,
                                    Math.min(middle.endA - middle.startA, middle.endB - middle.startB));
                        } else {
                            snake2 = new Snake(middle.startA + 1, middle.startB,
                                    Math.min(middle.endA - middle.startA, middle.endB - middle.startB));
                        }
                    } else {
                        snake2 = new Snake(middle.startA, middle.startB, middle.endA - middle.startA);
                    }
                    snakes.add(snake2);
                }
                final Range left = buffer.isEmpty() ? new Range() : buffer.remove(buffer.size() - 1);
                left.beginA = range.beginA;
                left.beginB = range.beginB;
                left.endA = middle.startA;
                left.endB = middle.startB;
                stack.add(left);
                range.endA = range.endA;
                range.endB = range.endB;
                // The popped Range becomes the right part, from the split end onward; pushed last,
                // it is searched next.
                range.beginA = middle.endA;
                range.beginB = middle.endB;
                stack.add(range);
            } else {
                buffer.add(range);
            }
        }
        Collections.sort(snakes, BY_START);
        // The frontier arrays are passed by reference, not copied; Result zeroes and keeps them.
        return new Result(diffable, snakes, forward.values, reverse.values, true);
    }

    private static final Comparator<Snake> BY_START = new Comparator() {
        @Override
        public final int compare(java.lang.Object o1, java.lang.Object o2) {
            Snake s1 = (Snake) o1;
            Snake s2 = (Snake) o2;
            return s1.start1 - s2.start1;
        }
    };

    public static abstract class Sequences {
        public abstract int sizeA();                                                  //==size of sequence A
        public abstract int sizeB();                                                  //==size of sequence B
        public abstract boolean equal(int indexA, int indexB);                        // A[iA] == B[iB]
        public abstract boolean isForced(int indexA, int indexB);
    }

    public static final class Diagonal {
        int index;
        public int offset;
        boolean reverse;

        public Diagonal(int index, int offset, boolean reverse) {
            this.index = index;
            this.offset = offset;
            this.reverse = reverse;
        }
    }

    public static final class Snake {
        public final int start1;
        public final int start2;
        public final int length;

        Snake(int start1, int start2, int length) {
            this.start1 = start1;
            this.start2 = start2;
            this.length = length;
        }
    }

    /**
     * Furthest x per diagonal for one direction; diagonal k sits at values[offset + k], so
     * diagonal 0 is the middle slot.
     */
    static final class Frontier {
        final int[] values;
        final int offset;

        Frontier(int size) {
            values = new int[size];
            offset = size / 2;
        }
    }

    static final class Range {
        public Range() {
        }

        public Range(int sizeA, int sizeB) {
            beginA = 0;
            this.endA = sizeA;
            beginB = 0;
            this.endB = sizeB;
        }

        int beginA;
        int endA;     // Exclusive
        int beginB;
        int endB;     // Exclusive
    }

    /**
     * Meeting found by one round, from (startA, startB) to (endA, endB): at most one edit step
     * plus an equal run, with reverse telling which end holds the step.
     */
    static final class Split {
        public int startA;
        public int startB;
        public int endA;
        public int endB;
        public boolean reverse;
    }

    /**
     * forward[a] holds (b << 4) | flags for the B item linked to A item a, backward[b] holds the
     * mirror, and 0 means unlinked.
     */
    public static final class Result {
        final private boolean done;

        Result(Sequences sequences, List<Snake> snakes,
               final int[] forward, final int[] backward, boolean done) {
            this.matches = snakes;
            this.forward = forward;
            this.backward = backward;
            // Zeroing is needed since 0 marks unlinked and the arrays still hold search frontiers.
            Arrays.fill(forward, 0);
            Arrays.fill(backward, 0);
            this.sequences = sequences;
            this.lengthA = sequences.sizeA();
            this.lengthB = sequences.sizeB();
            this.done = true;
            // Add the end snake, and ensure there's a start snake.
            {
                // A (0, 0, 0) snake is prepended unless one starts at the origin, and one at
                // (lengthA, lengthB) is appended, so every unmatched item lies before some snake
                // start.
                final Snake first = matches.isEmpty() ? null : matches.get(0);
                if (first == null || first.start1 != 0 || first.start2 != 0) {
                    matches.add(0, new Snake(0, 0, 0));
                }
                matches.add(new Snake(lengthA, lengthB, 0));
            }
            // Populate the arrays.
            for (Snake snake : matches) {
                for (int i = 0; i < snake.length; ++i) {
                    final int aIndex = snake.start1 + i;
                    final int bIndex = snake.start2 + i;
                    // Flag 1 marks a forced snake match and 2 any other; as a flag is always set,
                    // a link to index 0 is still nonzero: b = 3 with flag 2 stores 50.
                    final int optimum = sequences.isForced(aIndex, bIndex) ? 1 : 2;
                    this.forward[aIndex] = (bIndex << 4) | optimum;
                    this.backward[bIndex] = (aIndex << 4) | optimum;
                }
            }
            if (this.done) {
                // Match leftover items of A with equal leftover items of B.
                int aIndex = 0;
                // Each unlinked A item in a gap is paired with the first unlinked equal B item
                // from index 0, skipping B items inside snakes, even in another gap; such links
                // get flag 8 if forced, else 4.
                for (Snake snake : matches) {
                    for (; aIndex < snake.start1; ++aIndex) {
                        if (this.forward[aIndex] != 0) continue;
                        int bIndex = 0;
                        final int size = matches.size();
                        outer:
                        for (int i = 0; i < size; i++) {
                            final Snake os = matches.get(i); // other match
                            while (bIndex < os.start2) {
                                if (this.backward[bIndex] == 0) {
                                    if (sequences.equal(aIndex, bIndex)) {
                                        final int optimum = sequences.isForced(aIndex, bIndex) ? 8 : 4;
                                        this.forward[aIndex] = (bIndex << 4) | optimum;
                                        this.backward[bIndex] = (aIndex << 4) | optimum;
                                        break outer;
                                    }
                                }
                                ++bIndex;
                            }
                            bIndex = os.start2 + os.length;
                        }
                    }
                    aIndex = snake.start1 + snake.length;
                }
            }
        }

        /**
         * Removes the first diagonal matching index and reverse, then shifts the offset of each
         * later element, down for reverse and up otherwise. With no match the first loop exhausts
         * the iterator, so nothing shifts and null is returned.
         */
        public static Diagonal removeAndShift(Collection<Diagonal> diagonals, int index, boolean reverse) {
            Diagonal result = null;
            Iterator<Diagonal> iter = diagonals.iterator();
            while (iter.hasNext()) {
                Diagonal d = iter.next();
                if (d.index == index && d.reverse == reverse) {
                    iter.remove();
                    result = d;
                    break;
                }
            }
            while (iter.hasNext()) {
                Diagonal d = iter.next();
                if (reverse) {
                    --d.offset;
                } else {
                    ++d.offset;
                }
            }
            return result;
        }

        public final Sequences sequences;
        public final int lengthA;                                      //==size of sequence A;
        public final int lengthB;                                      //==size of sequence B;
        public final List<Snake> matches;
        public final int[] forward;
        public final int[] backward;
    }
}

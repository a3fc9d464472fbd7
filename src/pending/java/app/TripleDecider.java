/*
 * Picks a character for the first column of a FlipperState by comparing two tiles from its first
 * slot, one looked up for 'r' (or '}') and one for 'l' (or '{'). Flag bit 0x2 selects a branch
 * yielding T, S, Z or I, and bit 0x4 a branch yielding 3, 5 or 2. With neither bit set, a combined
 * branch can yield any of these. Bit 0x2 is tested first, so it wins when both are set. A blank is
 * returned when either tile is missing.
 */
package app;

import java.util.ArrayList;

public final class TripleDecider extends Decider {
    public TripleDecider() {
        super("2ZI5S3", new String[] { "DRrRULlL", "DRrRULlu^L" });
    }

    @Override
    public final Character decide(FlipperState fs, int n) {
        Column column = fs.columns.get(0);
        final Bounds bounds = column.bounds();
        final Slot slot = column.info().slots.get(0);
        Tile tile = slot.tileFor('r', fs.position);
        if (tile == null) {
            tile = slot.tileForAlt('}', fs.position);
        }
        Tile tile2 = slot.tileForAlt('l', fs.position);
        if (tile2 == null) {
            tile2 = slot.tileForAlt('{', fs.position);
        }
        if (tile == null || tile2 == null) {
            return ' ';
        }
        if ((n & 0x2) != 0x0) {
            final Bounds bounds2 = column.bounds();
            // Example: 9 cards give 4.5, truncated to 4, so the ratio covers rows start + 1
            // through 3.
            final int n2 = (int)(column.cards.size() / 2.0f);
            if (column.ratio(bounds2.start + 1, n2 - 1) > 0.2) {
                return 'T';
            }
            // The horizontal gap must exceed 20% of the column width; with max - min + 1 = 50 the
            // threshold is 10.0.
            if (tile.position.x - tile2.position.x > (bounds.max - bounds.min + 1) * 0.2f) {
                if (tile.rank.y > tile2.rank.y) {
                    return 'S';
                }
                return 'Z';
            }
            else {
                return 'I';
            }
        }
        else {
            if ((n & 0x4) != 0x0) {
                if (tile.rank.y > tile2.rank.y) {
                    final Bounds bounds3 = column.bounds();
                    if (column.ratio(bounds3.start, bounds3.end) > 0.19) {
                        return '3';
                    }
                    return '5';
                }
                else {
                    return '2';
                }
            }
            else {
                final Bounds bounds4 = column.bounds();
                final int n3 = (int)(column.cards.size() / 2.0f);
                if (column.ratio(bounds4.start + 1, n3 - 1) > 0.2) {
                    return 'T';
                }
                // This branch compares position.y where the 0x2 and 0x4 branches compare rank.y.
                if (tile.position.x - tile2.position.x > 0) {
                    if (tile.position.y > tile2.position.y) {
                        final Bounds bounds5 = column.bounds();
                        if (column.ratio(bounds5.start, bounds5.end) > 0.19) {
                            return '3';
                        }
                        final int currentPosition = fs.position;
                        final boolean b = !column.isFlagged();
                        // A flagged column turns the 5 result into S.
                        if (b) {
                            return '5';
                        }
                        return 'S';
                    }
                    else {
                        if (!fs.label(0).contains("^u")) {
                            final int position = fs.position;
                            final Slot slot2 = column.info().slots.get(0);
                            final int y = slot2.tileFor('L', position).rank.y;
                            // Counts how often the right edge grows from one row to the next.
                            int n4 = -1;
                            // n4 starts at -1 so the first row, which lifts n5 from 0 whenever its
                            // weight.x is positive, is not counted; weights 3, 5, 5, 7 give n4 =
                            // 2.
                            int n5 = 0;
                            for (int i = slot2.tileForAlt('D', position).position.y; i <= y; ++i) {
                                // Rows run as absolute positions from the D tile's y to the L
                                // tile's rank.y; subtracting bounds().start turns them into
                                // indexes into cards, and only the last card of each row is read.
                                final ArrayList<Card> list = column.cards.get(i - column.bounds().start);
                                final Card card = list.get(list.size() - 1);
                                if (n5 < card.weight.x) {
                                    n5 = card.weight.x;
                                    ++n4;
                                }
                            }
                            final Bounds bounds6 = column.bounds();
                            // With a width of 30 the limit is 5.0, so two increases pass; Z still
                            // needs an unflagged column, otherwise the result is 2.
                            final boolean b2 = n4 < (bounds6.max - bounds6.min + 1) / 6.0;
                            if (b2) {
                                final int currentPosition2 = fs.position;
                                if (!column.isFlagged()) {
                                    return 'Z';
                                }
                            }
                        }
                        return '2';
                    }
                }
                else {
                    return 'I';
                }
            }
        }
    }
}

/*
 * Returns R for the first column when the info name at -2 contains LlL; otherwise returns A if the
 * card index at a quarter of the width lies below the one at three quarters, else R.
 */
package app;

public final class ZoneDecider extends Decider {
    public ZoneDecider() {
        super("AR", new String[] { "DRUmUL{L:urwl", "DRUmUL:urwl" });
    }

    @Override
    public final Character decide(FlipperState fs, int n) {
        final Column column = fs.columns.get(0);
        if (column.info().nameAt(-2).contains("LlL")) {
            return 'R';
        }
        final Bounds bounds = column.bounds();
        final int start = bounds.start;
        final Bounds bounds2 = column.bounds();
        final int index = column.cardIndex(start + (bounds2.max - bounds2.min + 1) / 4);
        final int start2 = column.bounds().start;
        final Bounds bounds3 = column.bounds();
        // Integer math multiplies before dividing: a width of 10 gives offsets 10 / 4 = 2 and 30 /
        // 4 = 7.
        if (index < column.cardIndex(start2 + (bounds3.max - bounds3.min + 1) * 3 / 4)) {
            return 'A';
        }
        return 'R';
    }
}

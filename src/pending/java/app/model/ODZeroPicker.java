/*
 * Chooses between 'O', 'D' and '0' for one glyph. It tests the orientation flags, then the
 * straightness of the first line's edge, then its slant and its roundness, and returns at the
 * first test that decides.
 */
package app.model;

public final class ODZeroPicker extends SymbolPickerBase {

    public ODZeroPicker() {
        super("OD0", new String[]{"DRUL:urdl"});
    }

    @Override
    public final Character pick(GlyphImage image, int orientation) {
        if ((orientation & 4) != 0) {
            return '0';
        }
        FusedDateTimeView line = image.lines.get(0);
        LineBounds cfg = line.bounds();
        // A tenth of the line is ignored at each end: for bounds 0..49, space is 5 and the edge is
        // fitted from 5 to 44.
        int space = (cfg.last - cfg.first + 1) / 10;
        int start = line.bounds().first + space;
        int end = line.bounds().last - space;
        int top = line.rows.get(start - line.bounds().first).get(0).box.edge;
        int bottom = line.rows.get(end - line.bounds().first).get(0).box.edge;
        double slope = (double) (bottom - top) / (end - start);
        double sumsq = 0.0;
        // squared deviation of the edge from the straight line between start and end
        for (int middle = start + 1; middle < end; middle++) {
            double expectedTop = top + (middle - start) * slope;
            double box = line.rows.get(middle - line.bounds().first).get(0).box.edge;
            sumsq += Math.pow(expectedTop - box, 2);
        }
        // The allowed error is 0.8 squared pixels per step, which is 31.2 over the 39 steps of
        // that example.
        boolean straightLeftEdge = sumsq < 0.8 * (end - start);
        if (straightLeftEdge) {
            return 'D';
        }
        LineBounds lineBounds = line.bounds();
        if (line.slant(lineBounds.first, lineBounds.last) < -0.085f) {
            return 'D';
        }
        if ((orientation & 2) != 0) {
            return 'O';
        }
        if (line.roundness() > 0.125f) {
            return 'O';
        }
        return '0';
    }
}

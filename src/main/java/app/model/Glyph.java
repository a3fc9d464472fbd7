package app.model;

import java.util.ArrayList;

/**
 * One character of a text line: the next component of the line and the components after it that
 * overlap it horizontally (a dot or an accent). features holds its six 12-band profiles (see
 * ocr.GlyphSet). A glyph made when the line has no components left is an empty gap.
 */
public final class Glyph {
    public ArrayList<Blob> parts = new ArrayList<>();
    public Box bounds;
    public int[][] features;

    public Glyph(TextLine line) {
        if (line.cursor >= line.components.size()) {
            return;
        }
        Blob first = line.components.get(line.cursor++);
        parts.add(first);
        bounds = new Box(first.getBounds());
        while (line.cursor < line.components.size() && line.components.get(line.cursor).getBounds().left <= bounds.right) {
            Blob part = line.components.get(line.cursor++);
            parts.add(part);
            bounds.union(part.getBounds());
        }
        features = profiles();
    }

    public final Box getBounds() {
        return bounds;
    }

    // Runs per row, ink per row, left and right margin per row, top and bottom margin per column.
    private int[][] profiles() {
        int width = bounds.right - bounds.left + 1;
        int height = bounds.bottom - bounds.top + 1;
        boolean[][] ink = new boolean[width][height];
        for (Blob part : parts) {
            for (ArrayList<Run> row : part.rows) {
                for (Run run : row) {
                    for (int x = run.start.x; x <= run.end.x; x++) {
                        ink[x - bounds.left][run.start.y - bounds.top] = true;
                    }
                }
            }
        }
        int[][] result = new int[6][12];
        for (int band = 0; band < 12; band++) {
            int y = (2 * band + 1) * height / 24;
            int runs = 0, count = 0, first = -1, last = -1;
            for (int x = 0; x < width; x++) {
                if (ink[x][y]) {
                    if (x == 0 || !ink[x - 1][y]) {
                        runs++;
                    }
                    count++;
                    if (first < 0) {
                        first = x;
                    }
                    last = x;
                }
            }
            result[0][band] = runs;
            result[1][band] = Math.round(count * 12f / width);
            result[2][band] = first < 0 ? 12 : first * 12 / width;
            result[3][band] = last < 0 ? 12 : (width - 1 - last) * 12 / width;
            int x = (2 * band + 1) * width / 24;
            int top = -1, bottom = -1;
            for (int row = 0; row < height; row++) {
                if (ink[x][row]) {
                    if (top < 0) {
                        top = row;
                    }
                    bottom = row;
                }
            }
            result[4][band] = top < 0 ? 12 : top * 12 / height;
            result[5][band] = bottom < 0 ? 12 : (height - 1 - bottom) * 12 / height;
        }
        return result;
    }
}

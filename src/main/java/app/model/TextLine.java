package app.model;

import java.util.ArrayList;

/**
 * Blobs of similar size side by side, ordered left to right, and the glyphs cut from them. cursor is
 * the first component not yet taken into a glyph.
 */
public final class TextLine {
    public Segmentation owner;
    public ArrayList<Blob> components = new ArrayList<>();
    public ArrayList<Glyph> glyphs = new ArrayList<>();
    public Box bounds;
    public int widthSum;
    public int heightSum;
    public int cursor;
    public Point[] baseline;
    public Point[] topLine;

    public TextLine(Segmentation owner) {
        this.owner = owner;
    }

    // The middle of the bottom edge of a box.
    public static Point baselinePoint(Box box) {
        return new Point(box.left + (box.right - box.left + 1) / 2, box.bottom);
    }
}

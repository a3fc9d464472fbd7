package app.model;

import o.ImageSource;

import java.util.ArrayList;
import java.util.Comparator;

// The pixels of a black and white image ([x][y], 1 = set) and the runs, blobs and lines found in them.
public final class Segmentation {
    public byte[][] pixels;
    public ArrayList<Run>[] runsByRow;
    public ArrayList<Blob> blobs = new ArrayList<>();
    public ArrayList<TextLine> lines = new ArrayList<>();

    public Segmentation(ImageSource image) {
        pixels = new byte[image.getRows()][image.getCols()];
        for (int x = 0; x < pixels.length; x++) {
            for (int y = 0; y < pixels[x].length; y++) {
                pixels[x][y] = (byte) (image.isSet(x, y) ? 1 : 0);
            }
        }
    }

    // Left to right, then top to bottom.
    public static final class BlobOrder implements Comparator<Blob> {
        public BlobOrder(Segmentation segmentation) {
        }

        @Override
        public int compare(Blob first, Blob second) {
            Box a = first.getBounds(), b = second.getBounds();
            return a.left != b.left ? Integer.compare(a.left, b.left) : Integer.compare(a.top, b.top);
        }
    }

    // Top to bottom.
    public static final class LineOrder implements Comparator<TextLine> {
        public LineOrder(Segmentation segmentation) {
        }

        @Override
        public int compare(TextLine first, TextLine second) {
            return Integer.compare(first.bounds.top, second.bounds.top);
        }
    }
}

package app.model;

import o.ImageSource;

// A black and white image read from an ImageSource, whose rows run along x.
public class BinaryImage {
    protected final ImageSource source;

    public BinaryImage(ImageSource source) {
        this.source = source;
    }

    public final int getWidth() {
        return source.getRows();
    }

    public final int getHeight() {
        return source.getCols();
    }

    public final boolean isSet(int x, int y) {
        return source.isSet(x, y);
    }
}

package app.model;

/**
 * Matrix of dark and light modules, as a barcode writer fills it.
 */
public final class SurfaceHolder {
    private final int width;
    private final int height;
    private final boolean[] bits;

    public SurfaceHolder(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    /**
     * The width.
     */
    public final int ImmLeaksCleaner() {
        return width;
    }

    /**
     * The height.
     */
    public final int IconCompatParcelizer() {
        return height;
    }

    /**
     * Whether the module at column x, row y is dark.
     */
    public final boolean IconCompatParcelizer(int x, int y) {
        return bits[y * width + x];
    }

    public final void set(int x, int y) {
        bits[y * width + x] = true;
    }
}

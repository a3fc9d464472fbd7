package app.model;

// The screen area that is read, in pixels; x2 and y2 are inclusive.
public final class ScanZone {
    public final int x1;
    public final int y1;
    public final int x2;
    public final int y2;

    public ScanZone(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}

package app.model;

import com.google.zxing.BarcodeFormat;

// A decoded barcode: its text, raw bytes if any, the points where it was found and its format.
public final class ScanResult {
    public final String text;
    public final byte[] rawBytes;
    public final ScanPoint[] points;
    public final BarcodeFormat format;

    public ScanResult(String text, byte[] rawBytes, ScanPoint[] points, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.points = points;
        this.format = format;
    }
}

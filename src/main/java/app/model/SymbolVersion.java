package app.model;

import com.google.zxing.FormatException;
import com.google.zxing.qrcode.decoder.Version;

/**
 * A QR code version: its number and the centres of its alignment patterns (from the library's
 * version table).
 */
public final class SymbolVersion {
    public final int number;
    public final int[] alignmentCenters;

    private SymbolVersion(Version version) {
        number = version.getVersionNumber();
        alignmentCenters = version.getAlignmentPatternCenters();
    }

    public static SymbolVersion fromDimension(int dimension) throws FormatException {
        try {
            return new SymbolVersion(Version.getProvisionalVersionForDimension(dimension));
        } catch (com.google.zxing.FormatException | IllegalArgumentException e) {
            throw FormatException.getFormatInstance();
        }
    }
}

/*
 * Checks the request, encodes the text with QrEncoder at the hinted error correction level or L,
 * then scales the module grid by a whole factor and centres it on the output bit matrix.
 */
package app.model;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

import o.ByteMatrix;

/**
 * Writes a QR code into a module matrix of at least the asked size, with a quiet zone of four modules.
 */
public final class SpellCheckerSession {
    private static final int QUIET_ZONE = 4;

    public static BitMatrix read(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }
        // Zero is allowed: the output then takes the code's own size plus the quiet zones.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
        // A present hint must be an ErrorCorrectionLevel or the cast below throws.
        Object level = hints != null ? hints.get(EncodeHintType.ERROR_CORRECTION) : null;
        ByteMatrix code = QrEncoder.encode(contents, level != null ? (ErrorCorrectionLevel) level : ErrorCorrectionLevel.L);
        int codeSize = code.columns();
        int outputWidth = Math.max(width, codeSize + QUIET_ZONE * 2);
        int outputHeight = Math.max(height, codeSize + QUIET_ZONE * 2);
        // Largest whole scale that fits code plus quiet zones both ways: a 21-module code asked at
        // 100x100 gives 100 / 29 = 3.
        int scale = Math.min(outputWidth / (codeSize + QUIET_ZONE * 2), outputHeight / (codeSize + QUIET_ZONE * 2));
        // Centres the scaled code; in that example left = (100 - 63) / 2 = 18.
        int left = (outputWidth - codeSize * scale) / 2;
        int top = (outputHeight - codeSize * scale) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int y = 0; y < codeSize; y++) {
            for (int x = 0; x < codeSize; x++) {
                // Only dark modules are drawn, each as a scale-by-scale block of set bits.
                if (code.get(x, y) == 1) {
                    for (int dy = 0; dy < scale; dy++) {
                        for (int dx = 0; dx < scale; dx++) {
                            output.set(left + x * scale + dx, top + y * scale + dy);
                        }
                    }
                }
            }
        }
        return output;
    }
}

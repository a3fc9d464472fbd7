package app.model;

import java.util.Map;

import o.ByteMatrix;

/**
 * Writes a QR code into a module matrix of at least the asked size, with a quiet zone of four modules.
 */
public final class SpellCheckerSession {
    private static final int QUIET_ZONE = 4;

    public static SurfaceHolder read(String contents, CodeFormat format, int width, int height, Map hints) throws SoundEffectConstants {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != CodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
        Object level = hints != null ? hints.get(NotificationHeaderView.ERROR_CORRECTION) : null;
        ByteMatrix code = QrEncoder.encode(contents, level != null ? (TextInfo) level : TextInfo.L);
        int codeSize = code.columns();
        int outputWidth = Math.max(width, codeSize + QUIET_ZONE * 2);
        int outputHeight = Math.max(height, codeSize + QUIET_ZONE * 2);
        int scale = Math.min(outputWidth / (codeSize + QUIET_ZONE * 2), outputHeight / (codeSize + QUIET_ZONE * 2));
        int left = (outputWidth - codeSize * scale) / 2;
        int top = (outputHeight - codeSize * scale) / 2;
        SurfaceHolder output = new SurfaceHolder(outputWidth, outputHeight);
        for (int y = 0; y < codeSize; y++) {
            for (int x = 0; x < codeSize; x++) {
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

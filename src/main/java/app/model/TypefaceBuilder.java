/*
 * Picks the font in a family whose weight and slant best match a Typeface style and loads it
 * through the content resolver. Any failure along the way yields null rather than an exception.
 */
package app.model;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Builds a typeface from the font of a family closest to the requested style. */
final class TypefaceBuilder {

    static Typeface createFromFonts(Context context, CancellationSignal cancellationSignal, FontLoader.FontInfo[] fonts, int style) {
        // Typeface.Builder from a FileDescriptor needs Android O or later, so older devices and
        // empty families get null.
        if (fonts.length == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontLoader.FontInfo best = fonts[0];
        int bestScore = Integer.MAX_VALUE;
        for (FontLoader.FontInfo font : fonts) {
            // Each 100 of weight distance costs 2 and a slant mismatch costs 1, with integer
            // division. For BOLD (700, upright), a 600 upright font scores 2 and a 700 italic one
            // scores 1, so the italic wins; ties keep the earlier font.
            int score = Math.abs(font.getWeight() - weight) / 100 * 2 + (font.isItalic() == italic ? 0 : 1);
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        // Try-with-resources closes the descriptor after the build; a null descriptor or an
        // IOException gives null.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(best.getUri(), "r", cancellationSignal)) {
            if (descriptor == null) {
                return null;
            }
            return new Typeface.Builder(descriptor.getFileDescriptor())
                    .setWeight(best.getWeight())
                    .setItalic(best.isItalic())
                    .setTtcIndex(best.getTtcIndex())
                    .build();
        } catch (IOException e) {
            return null;
        }
    }
}

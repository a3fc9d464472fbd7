package app.model;

import ocr.GlyphSet;

// Names a glyph by the nearest table glyph; mode 2 takes letters only, 4 digits only, 0 all.
public final class CharacterRecognizer {
    private final GlyphSet glyphSet = new GlyphSet();

    public final Character recognize(Glyph glyph, int mode) {
        if (glyph.parts.isEmpty() || glyph.features == null) {
            return null;
        }
        return glyphSet.nearest(glyph.features, mode);
    }
}

package app.model;

import android.text.Editable;

import java.text.Normalizer;

/**
 * Keeps a field to the characters of a kind (TextPatterns.Kind), editing the text in place.
 */
public final class InputFormatter {
    private InputFormatter() {
    }

    // Strips accents, then every character outside the kind's set: "Café&" as PLAIN_TEXT becomes "Cafe".
    public static void format(Editable editable, TextPatterns.Kind kind) {
        String text = editable.toString();
        String allowed = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replaceAll(kind.toString(), "");
        if (!allowed.equals(text)) {
            editable.replace(0, editable.length(), allowed);
        }
    }

    // Removes every character outside the kind's set; accented letters go too.
    public static void filter(Editable editable, TextPatterns.Kind kind) {
        String text = editable.toString();
        String allowed = text.replaceAll(kind.toString(), "");
        if (!allowed.equals(text)) {
            editable.replace(0, editable.length(), allowed);
        }
    }
}

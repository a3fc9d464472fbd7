package app.model;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

final class LocaleDirection {

    private LocaleDirection() {
    }

    /**
     * 1 when the locale's script is written right to left, else 0.
     */
    static int getLayoutDirection(Locale locale) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale);
    }
}

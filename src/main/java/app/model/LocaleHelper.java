package app.model;

import java.util.Locale;

// The locale of the app's dates and numbers: Dutch, as in the Netherlands.
public final class LocaleHelper {
    private static final Locale LOCALE = new Locale("nl", "NL");

    private LocaleHelper() {
    }

    public static Locale getLocale() {
        return LOCALE;
    }
}

package app.model;

import nl.sydatro.bankieren.unbranded.BuildConfig;

/**
 * Value of the app header sent with the behaviour data: the app's version.
 */
public final class HeaderValueProvider {
    private HeaderValueProvider() {
    }

    public static String value() {
        return BuildConfig.VERSION_NAME;
    }
}

/*
 * An immutable list of locales, read by index and compared and hashed by its contents.
 */
package app.model;

import java.util.Arrays;
import java.util.Locale;

/**
 * The locales kept in an array, for releases without a platform LocaleList.
 */
final class FilenameFilter implements Condition.Application {
    private final Locale[] locales;

    FilenameFilter(Locale... locales) {
        // The array is cloned so later changes to the caller's array cannot alter this list.
        this.locales = locales.clone();
    }

    @Override
    public Locale get(int index) {
        // An index outside 0..length-1 yields null rather than throwing.
        return index >= 0 && index < locales.length ? locales[index] : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FilenameFilter && Arrays.equals(locales, ((FilenameFilter) other).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(locales);
    }
}

/*
 * Wraps a platform LocaleList as a Condition.Application, so callers read locales from it by
 * index. Equality, hash code and text all come from the wrapped list, so two wrappers of equal
 * lists are equal and hash alike.
 */
package app.model;

import android.os.LocaleList;
import java.util.Locale;

final class OnApplyWindowInsetsListener {

    private OnApplyWindowInsetsListener() {
    }

    /**
     * The locales of a platform LocaleList (API 24 and later).
     */
    static final class Activity implements Condition.Application {
        private final LocaleList localeList;

        Activity(LocaleList localeList) {
            this.localeList = localeList;
        }

        @Override
        public Locale get(int index) {
            return localeList.get(index);
        }

        @Override
        public boolean equals(Object other) {
            // Only another Activity wrapper can be equal to this one; a bare LocaleList with the
            // same locales is not.
            return other instanceof Activity && localeList.equals(((Activity) other).localeList);
        }

        @Override
        public int hashCode() {
            return localeList.hashCode();
        }

        @Override
        public String toString() {
            return localeList.toString();
        }
    }
}

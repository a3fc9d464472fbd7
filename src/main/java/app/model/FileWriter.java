/*
 * Holds a list of locales behind one delegate: read uses the platform android.os.LocaleList on
 * Android N and later and a FilenameFilter holder on older releases. getLocale reads from the
 * delegate by index, and equals, hashCode and toString pass through to it, so two wrappers are
 * equal exactly when their delegates are.
 */
package app.model;

public final class FileWriter {
    /**
     * Built by read with no locales, so it holds an empty list.
     */
    private static final FileWriter EMPTY = read();
    private Condition.Application delegate;

    private FileWriter(Condition.Application application) {
        this.delegate = application;
    }

    public static FileWriter wrap(android.os.LocaleList localeList) {
        return new FileWriter(new OnApplyWindowInsetsListener.Activity(localeList));
    }

    public static FileWriter read(java.util.Locale... localeArr) {
        // LocaleList only exists from API 24, so older devices need the fallback holder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return wrap(new android.os.LocaleList(localeArr));
        }
        return new FileWriter(new FilenameFilter(localeArr));
    }

    public final java.util.Locale getLocale(int index) {
        return this.delegate.get(index);
    }

    // Accepts tags separated by either '-' or '_' (language, country, variant).
    static java.util.Locale forLanguageTag(java.lang.String languageTag) {
        // Hyphens are checked first, and only the first three parts are used: "en-US-POSIX" gives
        // language "en", country "US" and variant "POSIX", and any fourth part is dropped.
        if (languageTag.contains("-")) {
            // The limit of -1 keeps trailing empty parts, so "en-" gives country "".
            java.lang.String[] split = languageTag.split("-", -1);
            if (split.length > 2) {
                return new java.util.Locale(split[0], split[1], split[2]);
            }
            if (split.length > 1) {
                return new java.util.Locale(split[0], split[1]);
            }
            if (split.length == 1) {
                return new java.util.Locale(split[0]);
            }
        } else {
            // With neither separator, the whole tag becomes the language.
            if (!languageTag.contains("_")) {
                return new java.util.Locale(languageTag);
            }
            java.lang.String[] split2 = languageTag.split("_", -1);
            if (split2.length > 2) {
                return new java.util.Locale(split2[0], split2[1], split2[2]);
            }
            if (split2.length > 1) {
                return new java.util.Locale(split2[0], split2[1]);
            }
            if (split2.length == 1) {
                return new java.util.Locale(split2[0]);
            }
        }
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("Can not parse language tag: [");
        sb.append(languageTag);
        sb.append("]");
        throw new java.lang.IllegalArgumentException(sb.toString());
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (obj instanceof FileWriter) {
            return this.delegate.equals(((FileWriter) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return this.delegate.toString();
    }
}

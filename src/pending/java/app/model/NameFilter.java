/*
 * Shared FilenameFilter instance that ignores the directory and accepts a name exactly when
 * FileNameRules.matches does.
 */
package app.model;

public final class NameFilter implements java.io.FilenameFilter {
    public static final NameFilter INSTANCE = new NameFilter();

    private NameFilter() {
    }

    @Override
    public final boolean accept(java.io.File file, String string) {
        return FileNameRules.matches(string);
    }
}

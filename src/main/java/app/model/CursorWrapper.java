/*
 * Reads values by column name from the current row of a wrapped Cursor. getInt falls back to a
 * default on parse errors, and getEnum and matchesAccountType turn stored integers into enum
 * constants by ordinal. hasRows probes for data without disturbing a later iteration.
 */
package app.model;

import android.database.Cursor;

public final class CursorWrapper {
    public final Cursor cursor;

    public CursorWrapper(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * If the column does not parse as a number, the column name and the error go to the ErrorReporter
     * and the fallback field is returned.
     */
    public final int getInt(String columnName, int field) {
        try {
            // Only NumberFormatException is caught; any other failure from the cursor propagates.
            return this.cursor.getInt(this.cursor.getColumnIndex(columnName));
        } catch (NumberFormatException e) {
            ErrorReporter.getInstance().core.setCustomKey("columnName", columnName);
            ErrorReporter.getInstance().report(e);
            return field;
        }
    }

    public final boolean hasRows() {
        boolean hasRows = this.cursor.moveToFirst();
        // Position -1 is before the first row, so a following moveToNext loop starts at row 0
        // wherever the cursor was before.
        this.cursor.moveToPosition(-1);
        return hasRows;
    }

    public final boolean matchesAccountType(UriFactory.Accounts.ViewMode entity) {
        try {
            // The column holds an ordinal: 1 selects the second ViewMode constant, and a value
            // outside the range throws.
            UriFactory.Accounts.ViewMode lookup = UriFactory.Accounts.ViewMode.values()[this.cursor.getInt(this.cursor.getColumnIndex("accountType"))];
            try {
                return ((Boolean) UriFactory.Accounts.ViewMode.class.getMethod("equals", Object.class).invoke(entity, new Object[]{lookup})).booleanValue();
            } catch (Throwable e) {
                // Unwrapping the reflective wrapper means callers see the exception thrown by
                // equals itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final <T extends Enum<T>> T getEnum(String section, Class<T> type) {
        if (!this.cursor.isNull(this.cursor.getColumnIndex(section))) {
            // A null column yields null; otherwise the stored int indexes the constants, so 0
            // gives the first one.
            return type.getEnumConstants()[this.cursor.getInt(this.cursor.getColumnIndex(section))];
        }
        return null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. The return type
        // lets callers write throw at the call site.
        throw (T) thrown;
    }
}

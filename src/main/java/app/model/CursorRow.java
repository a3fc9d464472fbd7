package app.model;

import android.database.Cursor;

/**
 * A cursor positioned at the row being shown.
 */
public final class CursorRow {

    public final Cursor cursor;
    // The same cursor, under the name some callers read.
    public final Cursor IconCompatParcelizer;

    public CursorRow(Cursor cursor) {
        this.cursor = cursor;
        this.IconCompatParcelizer = cursor;
    }
}

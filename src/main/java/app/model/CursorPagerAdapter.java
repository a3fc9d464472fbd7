/*
 * Puts a CountryCursorAdapter over the given cursor and a CategoryCursorMapper into one
 * HeaderFooterAdapter of cursors, all built from the same context.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;

public final class CursorPagerAdapter extends HeaderFooterAdapter<Cursor> {
    public CursorPagerAdapter(Context context, Cursor cursor) {
        super(context, new CountryCursorAdapter(context, cursor), new CategoryCursorMapper(context));
    }
}

package app.model;

import android.content.Context;
import android.database.Cursor;

// The list and spinner adapters that read their rows from a loader's cursor.
public abstract class BaseCursorAdapter extends CursorRowAdapter {

    protected BaseCursorAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
    }

    public final Cursor getDataCursor() {
        return getCursor();
    }

    public final Cursor currentCursor() {
        return getCursor();
    }
}

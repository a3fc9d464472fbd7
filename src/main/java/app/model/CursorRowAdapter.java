package app.model;

import android.content.Context;
import android.database.Cursor;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

// A cursor adapter whose subclasses read the rows from its cursor themselves.
public abstract class CursorRowAdapter extends SimpleCursorAdapter {

    protected CursorRowAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
    }

    public Cursor getRowCursor() {
        return getCursor();
    }

    // Takes a loader's new cursor; the loader closes the old one itself.
    public void updateCursor(Cursor cursor) {
        swapCursor(cursor);
    }
}

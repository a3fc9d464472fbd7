package app.model;

import android.content.Context;
import android.database.Cursor;
import android.widget.FilterQueryProvider;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

// A cursor adapter whose filter runs the query of its search provider, when one is set.
public abstract class CursorListAdapter extends SimpleCursorAdapter {
    public FilterQueryProvider searchProvider;

    protected CursorListAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        return searchProvider != null ? searchProvider.runQuery(constraint) : super.runQueryOnBackgroundThread(constraint);
    }
}

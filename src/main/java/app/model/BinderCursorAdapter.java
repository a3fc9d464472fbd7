package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

/**
 * A list adapter over a loader's cursor whose columns the viewBinder may bind itself.
 */
public final class BinderCursorAdapter extends Subset {
    public ViewBinder viewBinder;

    // Binds one column into its view; false leaves it to the adapter.
    public interface ViewBinder {
        boolean bind(View view, Cursor cursor, int columnIndex);
    }

    public BinderCursorAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewBinder binder = viewBinder;
        IconCompatParcelizer = binder == null ? null : binder::bind;
        super.bindView(view, context, cursor);
    }
}

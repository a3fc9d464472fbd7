package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.FilterQueryProvider;

// A list adapter over a loader's cursor whose subclass may bind some columns itself.
public abstract class Subset extends CursorRowAdapter {
    // Binds one column into its view; false leaves it to the adapter.
    public interface Activity {
        boolean write(View view, Cursor cursor, int columnIndex);
    }

    protected Activity IconCompatParcelizer;

    protected Subset(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
    }

    public final Cursor read() {
        return getCursor();
    }

    public final Cursor getListCursor() {
        return getCursor();
    }

    public final FilterQueryProvider ComponentActivity$2() {
        return getFilterQueryProvider();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final Activity binder = IconCompatParcelizer;
        setViewBinder(binder == null ? null : new ViewBinder() {
            @Override
            public boolean setViewValue(View columnView, Cursor row, int columnIndex) {
                return binder.write(columnView, row, columnIndex);
            }
        });
        super.bindView(view, context, cursor);
    }
}

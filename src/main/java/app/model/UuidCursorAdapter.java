/*
 * Pages over a cursor with one page per row, keying each page by a UuidFragment built from that
 * row's uuid column.
 */
package app.model;

import android.database.Cursor;

public final class UuidCursorAdapter extends PagerAdapterBase {

    private CursorWrapper wrapper;

    public UuidCursorAdapter(BaseFragment connection, Cursor cursor) {
        super(connection);

        wrapper = new CursorWrapper(cursor);
    }

    @Override
    public final int getCount() {
        return wrapper.cursor.getCount();
    }

    @Override
    public final Comparable getItemKey(int position) {
        // Moving to the requested position first makes the row read depend only on the argument,
        // not on earlier calls that moved the shared cursor.
        wrapper.cursor.moveToPosition(position);
        String sequenceUuid = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("uuid"));
        return UuidFragment.newInstance(sequenceUuid);
    }
}

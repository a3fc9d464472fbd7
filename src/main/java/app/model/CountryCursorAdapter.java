/*
 * Shows each cursor row's countryName column in the row holder's title view, through the
 * bindHolder override that SignupRowAdapter provides.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;

public final class CountryCursorAdapter extends SignupRowAdapter {
    public CountryCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    @Override
    protected final void bindHolder(ViewHolder viewHolder, Cursor cursor) {
        CursorRow cursorRow = new CursorRow(cursor);
        String string = cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("countryName"));
        viewHolder.titleView.setText(string);
    }
}

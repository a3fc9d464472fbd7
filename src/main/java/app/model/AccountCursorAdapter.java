/*
 * Binds each cursor row to Android's two-line list item, with alias above account number; the
 * adapter starts without a cursor, so it shows nothing until one is swapped in.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

/**
 * Rows of the accounts that can get a virtual card: alias over account number.
 */
public final class AccountCursorAdapter extends ResourceCursorAdapter {

    public AccountCursorAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2, null, 0);
    }

    /**
     * getColumnIndex gives -1 for a missing column, so the cursor must carry both alias and
     * accountNumber.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(cursor.getColumnIndex("alias")));
        ((TextView) view.findViewById(android.R.id.text2)).setText(cursor.getString(cursor.getColumnIndex("accountNumber")));
    }
}

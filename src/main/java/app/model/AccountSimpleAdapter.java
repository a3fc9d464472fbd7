/*
 * Cursor-backed account rows: one constructor starts with no cursor and the minimal projection,
 * and the other takes cursor, columns and target views and uses another layout.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

public final class AccountSimpleAdapter extends CursorRowAdapter {
    public AccountSimpleAdapter(android.content.Context context) {
        super(context, 2131558689, null, UriFactory.Accounts.PROJECTION_MIN, new int[]{R.id.spinner_account_row_name, R.id.spinner_account_row_number}, 0);
    }

    public AccountSimpleAdapter(android.content.Context context, android.database.Cursor cursor, String[] from, int[] to) {
        super(context, 2131558624, cursor, from, to, 0);
    }
}

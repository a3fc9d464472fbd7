/*
 * Builds account rows for a spinner from the adapter's cursor, and inflates a fresh row on every
 * call instead of reusing convertView. When showDisabled is set, changeCursor prepends a row of
 * nulls, and getView renders position 0 as the "Uitgeschakeld" row, so view positions and cursor
 * positions line up. The dropdown uses the same row view as the closed spinner.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

public final class AccountSpinnerAdapter extends CursorRowAdapter {
    private android.content.Context context;
    private boolean showBalance;
    /**
     * Must match the value in force when the cursor was last changed; otherwise position 0 is
     * either a real account labelled "Uitgeschakeld" or the null row.
     */
    public boolean showDisabled;

    public AccountSpinnerAdapter(android.content.Context context2, boolean showBalance, boolean showDisabled) {
        // Empty column and view arrays leave nothing to the base binding; getView binds every
        // field itself.
        super(context2, 2131558689, null, new java.lang.String[0], new int[0], 0);
        this.context = context2;
        this.showBalance = showBalance;
        this.showDisabled = showDisabled;
    }

    @Override
    public final android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        android.view.LayoutInflater inflater = (android.view.LayoutInflater) this.context.getSystemService("layout_inflater");
        // This row is the null row added by changeCursor, so no cursor columns are read for it.
        if (this.showDisabled && position == 0) {
            convertView = inflater.inflate(2131558690, parent, false);
            ((android.widget.TextView) convertView.findViewById(R.id.spinner_account_row_dummy)).setText("Uitgeschakeld");
        } else {
            convertView = inflater.inflate(2131558689, parent, false);
            android.widget.TextView name = (android.widget.TextView) convertView.findViewById(R.id.spinner_account_row_name);
            android.widget.TextView accountNumber = (android.widget.TextView) convertView.findViewById(R.id.spinner_account_row_number);
            android.widget.TextView balance = (android.widget.TextView) convertView.findViewById(R.id.spinner_account_row_balance);
            android.database.Cursor cursor = getCursor();
            // The position includes the leading null row when showDisabled is set, so account i of
            // the original cursor sits at position i + 1.
            cursor.moveToPosition(position);
            CursorHolder cursorHolder = new CursorHolder(cursor);
            name.setText(cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("alias")));
            accountNumber.setText(cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("accountNumber")));
            if (this.showBalance) {
                // The balance is read as already formatted text; for example, "-12,50" contains a
                // minus sign and so takes the negative colour.
                String stringBalance = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("balanceLabel"));
                // negative balances get a different text colour
                balance.setTextColor(ColorHelper.getColor(this.context, stringBalance.contains("-") ? 2131100081 : 2131099704));
                balance.setText(stringBalance);
            } else {
                // GONE, so the hidden balance takes no row space.
                balance.setVisibility(android.view.View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public final android.view.View getDropDownView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        // The open dropdown shows the same row layout and content as the closed spinner.
        return getView(position, convertView, parent);
    }

    @Override
    public final void changeCursor(android.database.Cursor cursor) {
        // an empty leading row stands for the disabled choice
        if (this.showDisabled && cursor != null) {
            // The extra row uses the incoming cursor's column names, so the merged cursor exposes
            // one consistent set of columns.
            android.database.MatrixCursor disabledCursor = new android.database.MatrixCursor(cursor.getColumnNames());
            disabledCursor.addRow(new java.lang.Object[cursor.getColumnNames().length]);
            // For example, 3 accounts give a merged count of 4, with the null row at position 0.
            cursor = new android.database.MergeCursor(new android.database.Cursor[]{disabledCursor, cursor});
        }
        // A null cursor is passed through without a leading row.
        super.changeCursor(cursor);
    }
}

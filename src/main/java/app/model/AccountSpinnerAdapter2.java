/*
 * Adapts a cursor of accounts, with name and balanceLabel columns, to a spinner and adds one extra
 * entry at the end that stands for choosing no account. updateCursor appends an empty row to each
 * non-null cursor it is given, so the last position never holds real data. getView and
 * getDropDownView find that row with position + 1 == getCount() and show fixed text for it instead
 * of reading the cursor.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import nl.snsbank.snsbankieren.R;

public final class AccountSpinnerAdapter2 extends BaseCursorAdapter {
    private Context context;

    public AccountSpinnerAdapter2(Context context) {
        super(context, 2131558689, null, new String[0], new int[0], 0);
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        SpinnerHolder viewHolder;
        boolean isLastItem = position + 1 == getCount();
        // A view without a tag, such as the drop-down placeholder row, is not reused, since its
        // layout lacks the text views the holder expects.
        if (convertView != null && convertView.getTag() != null) {
            view = convertView;
            viewHolder = (SpinnerHolder) convertView.getTag();
        } else {
            view = LayoutInflater.from(this.context).inflate(2131558689, parent, false);
            viewHolder = new SpinnerHolder();
            viewHolder.nameView = (TextView) view.findViewById(R.id.spinner_account_row_name);
            viewHolder.balanceView = (TextView) view.findViewById(R.id.spinner_account_row_number);
            view.setTag(viewHolder);
        }
        if (isLastItem) {
            viewHolder.nameView.setText(2131887422);
            viewHolder.balanceView.setText("Geen spaarpot geselecteerd");
        } else {
            // Only real rows reach this branch, so the position falls within the original account
            // rows.
            CursorHolder cursorHolder = new CursorHolder(currentCursor());
            cursorHolder.cursor.moveToPosition(position);
            viewHolder.nameView.setText(cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("name")));
            viewHolder.balanceView.setText(cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("balanceLabel")));
        }
        return view;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position + 1 == getCount()) {
            // The last drop-down entry uses its own single-text layout and is inflated anew on
            // each call instead of recycling convertView.
            View inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(2131558690, parent, false);
            TextView textView = (TextView) inflate.findViewById(R.id.spinner_account_row_dummy);
            textView.setText("Niet naar spaarpot overboeken");
            return inflate;
        }
        return getView(position, convertView, parent);
    }

    @Override
    public final void updateCursor(Cursor cursor) {
        Cursor newCursor = cursor;
        if (cursor != null) {
            // append an empty row that stands for "no selection"
            String[] columnNames = cursor.getColumnNames();
            MatrixCursor matrixCursor = new MatrixCursor(columnNames);
            // An Object array left all null gives a row with every column null; a cursor of 4
            // accounts becomes 5 rows, the fifth being the placeholder.
            matrixCursor.addRow(new Object[columnNames.length]);
            newCursor = new MergeCursor(new Cursor[] {cursor, matrixCursor});
        }
        // A null cursor is passed on unchanged, without a placeholder row.
        super.updateCursor(newCursor);
    }

    static final class SpinnerHolder {
        TextView balanceView;
        TextView nameView;

        private SpinnerHolder() {
        }
    }
}

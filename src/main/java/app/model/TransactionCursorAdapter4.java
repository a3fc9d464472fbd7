/*
 * Shows transaction rows from a cursor (CreditorName, BookDate, Amount and _id) in a list with a
 * checkbox on each row, and keeps row ids in selectedIds. getView reads each row through
 * currentCursor and formats the book date as a numeric day in the Europe/Amsterdam time zone. It
 * also colours the amount by its sign. A row's checkbox shows checked when its id is absent from
 * selectedIds, and toggleSelection adds or removes an id.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import nl.snsbank.snsbankieren.R;

public final class TransactionCursorAdapter4 extends BaseCursorAdapter {
    private Context context;
    /**
     * This list holds the ids of rows whose checkbox is shown unchecked; getView reads it each
     * time it binds a row.
     */
    public ArrayList<Long> selectedIds;

    public TransactionCursorAdapter4(Context context, Cursor cursor) {
        super(context,
                2131558606,
                cursor,
                new String[] {"CreditorName", "BookDate", "Amount"},
                new int[] {R.id.list_text_1, R.id.list_text_2, R.id.list_text_value},
                0);
        this.context = context;
        this.selectedIds = new ArrayList<>();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        RowHolder holder;
        Calendar date = null;
        long id = getItemId(position);
        // Recycled views reuse the RowHolder stored as their tag, so findViewById runs only when a
        // view is first inflated.
        if (convertView == null) {
            holder = new RowHolder();
            view = LayoutInflater.from(context).inflate(2131558606, parent, false);
            holder.nameView = (TextView) view.findViewById(R.id.list_text_1);
            holder.dateView = (TextView) view.findViewById(R.id.list_text_2);
            holder.amountView = (TextView) view.findViewById(R.id.list_text_value);
            holder.checkBox = (CheckBox) view.findViewById(R.id.list_view_checkmark_checkBox);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RowHolder) view.getTag();
        }
        CursorHolder cursorHolder = new CursorHolder(currentCursor());
        cursorHolder.cursor.moveToPosition(position);
        TextView textView = holder.nameView;
        textView.setText(cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("CreditorName")));

        long timestamp = cursorHolder.cursor.getLong(cursorHolder.cursor.getColumnIndex("BookDate"));
        // A BookDate of 0 means no date, so date stays null.
        if (timestamp != 0) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), AccountText.locale());
            calendar.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            calendar.setTimeInMillis(calendar.getTimeInMillis() + DateUtils.millisOffset);
            calendar.setTimeInMillis(timestamp);
            date = DateUtils.truncateToDay(calendar);
        }
        DateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), AccountText.locale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        // rows without a book date show an empty date label
        holder.dateView.setText(date != null ? format.format(date.getTime()) : "");

        String amount = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("Amount"));
        // The old listener is cleared first so that setChecked on a recycled row does not fire the
        // listener bound to the previous row's id.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(!this.selectedIds.contains(Long.valueOf(id)));
        // Each bind attaches a fresh listener tied to this row's id.
        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, id));
        holder.amountView.setText(amount);
        TextView textView2 = holder.amountView;
        int i = 2131100067;
        // A minus sign anywhere in the amount text, as in "-12,50", selects the second colour
        // resource; a null amount or one without a minus keeps the first.
        if (amount != null && amount.contains("-")) {
            i = 2131100081;
        }
        textView2.setTextColor(ColorResources.getColor(this.context, i));
        return view;
    }

    @Override
    public final long getItemId(int position) {
        CursorHolder cursorHolder = new CursorHolder(currentCursor());
        // This returns 0 when the cursor cannot move to the position, for example when the
        // position lies past its end.
        return cursorHolder.cursor.moveToPosition(position) ? cursorHolder.cursor.getLong(cursorHolder.cursor.getColumnIndex("_id")) : 0;
    }

    public final void toggleSelection(long id) {
        if (this.selectedIds.contains(id)) {
            // Long.valueOf makes this remove the matching value rather than treating id as a list
            // index.
            this.selectedIds.remove(Long.valueOf(id));
        } else {
            this.selectedIds.add(id);
        }
    }

    public static final class RowHolder {
        TextView amountView;
        TextView dateView;
        public CheckBox checkBox;
        TextView nameView;
    }
}

/*
 * Renders a transaction summary list from a cursor, one row per transaction with a title, booking
 * date, category icon and formatted amount. getView moves the shared cursor to the requested
 * position, reuses or inflates the row view with a ViewHolder in its tag, and then reads each
 * column from that row.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import nl.snsbank.snsbankieren.R;
import app.model.DateUtils.FormatPattern;

public final class TransactionCursorAdapter3 extends CursorRowAdapter {

    static final class ViewHolder {
        ImageView icon;
        TextView title;
        TextView info;
        TextView amount;

        private ViewHolder() {
        }
    }

    private Context context;

    public TransactionCursorAdapter3(Context context, Cursor cursor) {
        super(context, 2131558614, cursor, UriFactory.Transactions.PROJECTION_SUMMARY, new int[]{R.id.list_text_1, R.id.list_text_2, R.id.list_text_value, R.id.list_icon}, 0);
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CursorHolder cursorHolder = new CursorHolder(getRowCursor());
        // The cursor is shared by all rows, so it must be positioned before any column is read,
        // and position must lie within the cursor's rows.
        cursorHolder.cursor.moveToPosition(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2131558614, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.info = (TextView) convertView.findViewById(R.id.list_text_2);
            holder.amount = (TextView) convertView.findViewById(R.id.list_text_value);
            holder.title = (TextView) convertView.findViewById(R.id.list_text_1);
            holder.icon = (ImageView) convertView.findViewById(R.id.list_icon);
            // The holder is stored as the tag so recycled views skip the findViewById lookups; a
            // reused view is expected to carry such a holder.
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        String name = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("name"));
        CharSequence displayName = name;
        // A null or empty name falls back to the description column; for example, name "" with
        // description "Transfer" gives the title Transfer.
        if (name == null || name.isEmpty()) {
            displayName = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("description"));
        }
        holder.title.setText(displayName);
        TransactionType transactionType = cursorHolder.getEnum("category", TransactionType.class);
        long bookingDateMillis = cursorHolder.cursor.getLong(cursorHolder.cursor.getColumnIndex("bookingDate"));
        Calendar bookingDate;
        // A booking date of 0 means there is none, and the info text is then set to the empty
        // string.
        if (bookingDateMillis == 0) {
            bookingDate = null;
        } else {
            bookingDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), AccountText.getLocale());
            bookingDate.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            bookingDate.setTimeInMillis(bookingDate.getTimeInMillis() + DateUtils.millisOffset);
            bookingDate.setTimeInMillis(bookingDateMillis);
            bookingDate = DateUtils.truncateToDay(bookingDate);
        }
        FormatPattern pattern = DateUtils.FormatPattern.NUMERIC;
        DateFormat format = new SimpleDateFormat(pattern.toString(), AccountText.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        holder.info.setText(bookingDate == null ? "" : format.format(bookingDate.getTime()));
        holder.icon.setImageResource(AccountIconResolver.iconFor(transactionType));
        // Tagging the icon with the category lets code holding the view read the transaction type
        // back from it.
        holder.icon.setTag(transactionType);
        String amount = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("amountFormatted"));
        holder.amount.setText(amount);
        // Amount text containing a minus sign, such as "-12,50", gets the first colour resource;
        // null or any other text gets the second.
        holder.amount.setTextColor(ColorHelper.getColor(this.context, amount != null && amount.contains("-") ? 2131100081 : 2131100067));
        return convertView;
    }
}

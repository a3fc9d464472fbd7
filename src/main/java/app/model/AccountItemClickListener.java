/*
 * Turns a tap in an account list into an AccountSelectionListener callback. It reads the tapped
 * row's name, number and last-used timestamp from the adapter's cursor, and passes the timestamp
 * as an Amsterdam-zoned Calendar, or null when the timestamp is 0.
 */
package app.model;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import java.util.Calendar;
import java.util.TimeZone;

public final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    private AccountSelectionListener listener;
    private Subset adapter;

    public AccountItemClickListener(AccountSelectionListener accountSelectionListener, Subset cursorAdapter) {

        this.listener = accountSelectionListener;
        this.adapter = cursorAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Cursor cursor = (Cursor) ((Object) this.adapter.getItem(position));
        CursorWrapper reader = new CursorWrapper(cursor);
        // If the position cannot be reached, no callback fires.
        if (cursor.moveToPosition(position)) {
            Calendar calendar;
            String accountName = reader.cursor.getString(reader.cursor.getColumnIndex("accountName"));
            String accountNumber = reader.cursor.getString(reader.cursor.getColumnIndex("accountNumber"));
            long lastUsedDate = reader.cursor.getLong(reader.cursor.getColumnIndex("lastUsedDate"));
            // A stored 0 marks an account with no last-used date and gives a null calendar.
            if (lastUsedDate != 0L) {
                calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
                calendar.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                calendar.setTimeInMillis(calendar.getTimeInMillis() + DateUtils.millisOffset);
                // This replaces the offset time set on the previous line, so truncateToDay
                // receives lastUsedDate in the Amsterdam time zone.
                calendar.setTimeInMillis(lastUsedDate);
                calendar = DateUtils.truncateToDay(calendar);
            } else {
                calendar = null;
            }
            this.listener.onAccountSelected(accountName, accountNumber, calendar);
        }
    }
}

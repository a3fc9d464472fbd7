/*
 * Cursor-backed list adapter that shows one virtual card per row. newView inflates the row layout
 * and stores its child views in a ViewHolder tag. bindView reads the current cursor row by column
 * name, fills the texts, and formats the sequence number and creation date. It shows the delete
 * row only when termination is allowed and attaches a click listener built from that row's values
 * and this adapter.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.CursorAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

@SuppressWarnings({"javadoc", "deprecation"})
public final class VirtualCardAdapter extends CursorAdapter {

    // Stored in the listener field; bindView hands this adapter, not the listener itself, to each
    // row's click listener.
    public interface Listener {
        void onDeleteClick(int contraAccount, int date, String ownerName, String alias);
    }

    VirtualCardAdapter.Listener listener;

    public VirtualCardAdapter(Context context, VirtualCardAdapter.Listener listener) {
        // Starts without a cursor and with flags 0, so rows appear only after a cursor is
        // supplied, and no content observer is registered.
        super(context, null, 0);
        this.listener = listener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(2131558637, parent, false);

        ViewHolder vh = new ViewHolder();
        vh.owner = view.findViewById(R.id.virtual_card_owner);
        vh.accountName = view.findViewById(R.id.virtual_card_accountName);
        vh.accountNumber = view.findViewById(R.id.virtual_card_accountNumber);
        vh.cardNumber = view.findViewById(R.id.virtual_card_cardNumber);
        vh.imageView = view.findViewById(R.id.virtual_card_imageView);
        vh.device = view.findViewById(R.id.virtual_card_device);
        vh.date = view.findViewById(R.id.virtual_card_date);
        vh.deleteButton = view.findViewById(R.id.list_view_card_deleteButton);
        // bindView casts this tag back, so every row view must come from newView.
        view.setTag(vh);
        return view;
    }

    @Override
    public void bindView(View view, Context context, final Cursor cursor) {
        VirtualCardAdapter.ViewHolder vh = (VirtualCardAdapter.ViewHolder) view.getTag();
        CursorHolder holder = new CursorHolder(cursor);

        // Each column is looked up by name on every bind, and getColumnIndex returns -1 for a
        // column the cursor lacks.
        final int accountRef = holder.cursor.getInt(holder.cursor.getColumnIndex("accountRef"));
        final int sequenceNumber = holder.cursor.getInt(holder.cursor.getColumnIndex("sequenceNumber"));
        final String alias = holder.cursor.getString(holder.cursor.getColumnIndex("virtualCardId"));
        final String device = holder.cursor.getString(holder.cursor.getColumnIndex("device"));

        vh.owner.setText(holder.cursor.getString(holder.cursor.getColumnIndex("owner")));
        vh.accountName.setText(holder.cursor.getString(holder.cursor.getColumnIndex("alias")));
        vh.accountNumber.setText(holder.cursor.getString(holder.cursor.getColumnIndex("accountNumber")));
        vh.imageView.setImageResource(2131231305);

        int sequenceNumberInt = holder.cursor.getInt(holder.cursor.getColumnIndex("sequenceNumber"));
        // Zero-padded to at least three digits: 7 becomes 007, while 1234 stays 1234.
        String sequenceNumberStr = String.format(AccountText.locale(), "%03d", sequenceNumberInt);

        long creationDateLong = holder.cursor.getLong(holder.cursor.getColumnIndex("creationDate"));
        Calendar creationDateCalendar = null;
        // A stored value of 0 counts as no date, which leaves the calendar null and the shown date
        // empty.
        if (creationDateLong != 0L) {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                    AccountText.locale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            // The stored epoch millis replace the earlier time, and the result is read in the
            // Amsterdam zone before truncateToDay.
            instance.setTimeInMillis(creationDateLong);
            creationDateCalendar = DateUtils.truncateToDay(instance);
        }
        DateUtils.FormatPattern pattern = DateUtils.FormatPattern.NUMERIC;
        final DateFormat formatter = new SimpleDateFormat(pattern.toString(), AccountText.locale());
        // Uses the same zone as the calendar, so the printed day matches the truncated date.
        formatter.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        // a missing creation date is shown as empty text
        String creationDateStr = creationDateCalendar != null
                ? formatter.format(creationDateCalendar.getTime()) : "";

        vh.cardNumber.setText(context.getString(2131886565, sequenceNumberStr));
        vh.device.setText(context.getString(2131886567, device));
        vh.date.setText(context.getString(2131886566, creationDateStr));

        // parseBoolean yields true only for the text true in any letter case, so null or any other
        // value hides the delete row.
        final boolean isTerminateAllowed = Boolean.parseBoolean(holder.cursor.getString(holder.cursor.getColumnIndex("isTerminateAllowed")));
        // Both branches set visibility because row views are reused, and a row hidden for one card
        // must be shown again for the next.
        if (!isTerminateAllowed) {
            vh.deleteButton.setVisibility(View.GONE);
        } else {
            vh.deleteButton.setVisibility(View.VISIBLE);
        }

        // A fresh text view is built on every bind and set as the delete row's right-hand view.
        TextView button = new TextView(context);
        button.setText("Verwijderen");
        button.setAllCaps(true);
        button.setTextColor(ContextCompat.getColor(context, 2131099989));
        int padding = context.getResources().getDimensionPixelOffset(2131165339);
        button.setPadding(padding, padding, padding, padding);
        vh.deleteButton.setCustomRightView(button);
        vh.deleteButton.setMainTextVisibility(true);

        // The listener captures this row's values and replaces any listener left from the view's
        // previous card.
        vh.deleteButton.setOnClickListener(new TransferClickListener(this, accountRef, sequenceNumber, alias, device));
    }

    final class ViewHolder {
        android.widget.TextView accountName;
        android.widget.TextView accountNumber;
        android.widget.TextView owner;
        android.widget.TextView cardNumber;
        android.widget.TextView device;
        android.widget.TextView date;
        android.widget.ImageView imageView;
        SettingRowView deleteButton;
    }
}

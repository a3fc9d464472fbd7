/*
 * Renders a message list from a cursor. Each row shows the title, the creation date as a numeric
 * day in the Amsterdam zone, and an icon chosen by product category. Titles are bold for the
 * statuses UNREAD, DISPLAYED_AT_LOCATION and IGNORED_AT_LOCATION and normal otherwise. getView
 * moves the data cursor to the row's position first, then reads every column from that row.
 */
package app.model;

import android.graphics.Typeface;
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

public final class MessageListAdapter extends BaseCursorAdapter {

    private BottomNavActivity activity;

    public MessageListAdapter(BottomNavActivity act) {
        super(act, 2131558620, null, new String[0], new int[0], 0);
        activity = act;
    }

    @Override
    public final View getView(int position, View row, ViewGroup parent) {

        CursorWrapper wrapper = new CursorWrapper(getDataCursor());
        // Has to come before any read, since each getString, getLong and getInt below reads
        // whatever row the cursor sits on.
        wrapper.cursor.moveToPosition(position);

        // Only a null row gets a fresh holder. A non-null row is assumed to carry a ViewHolder tag
        // from an earlier call, or the cast further down fails.
        if (row == null) {
            row = LayoutInflater.from(activity).inflate(2131558620, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.title = row.findViewById(R.id.list_view_message_title);
            holder.text = row.findViewById(R.id.list_view_message_text);
            holder.icon = row.findViewById(R.id.list_view_message_icon);
            row.setTag(holder);
        }

        String notificationTitle = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("title"));
        long creationDateTime = wrapper.cursor.getLong(wrapper.cursor.getColumnIndex("creationDate"));
        // A stored 0 counts as no date: creationDate stays null and the date text is set to an
        // empty string.
        Calendar creationDate = null;
        // creationDate is epoch milliseconds, read in the Amsterdam zone and passed through
        // DateUtils.truncateToDay.
        if (creationDateTime != 0) {
            creationDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            creationDate.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            creationDate.setTimeInMillis(creationDate.getTimeInMillis() + DateUtils.millisOffset);
            creationDate.setTimeInMillis(creationDateTime);
            creationDate = DateUtils.truncateToDay(creationDate);
        }

        // Both columns hold enum ordinals used as array indexes. A value outside an enum's range
        // throws ArrayIndexOutOfBoundsException.
        MessageStatus status = MessageStatus.values()[wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("statusCode"))];
        ProductCategory category = ProductCategory.values()[wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("category"))];

        final ViewHolder holder = (ViewHolder) row.getTag();
        holder.title.setText(notificationTitle);
        holder.title.setTypeface(null, (status == MessageStatus.UNREAD || status == MessageStatus.DISPLAYED_AT_LOCATION || status == MessageStatus.IGNORED_AT_LOCATION) ? Typeface.BOLD : Typeface.NORMAL);
        DateFormat formatter = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
        // Given the same zone as the calendar, so the printed day is read in Amsterdam time rather
        // than in the device's default zone.
        formatter.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        holder.text.setText(creationDate != null ? formatter.format(creationDate.getTime()) : "");
        holder.icon.setImageResource(AccountIconResolver.getIconResource(category));
        return row;
    }

    public static final class ViewHolder {
        public TextView title;
        public TextView text;
        public ImageView icon;
    }
}

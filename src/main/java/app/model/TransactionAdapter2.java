/*
 * Binds each transaction row from a cursor to a list item with the creditor name, a numeric book
 * date, the amount text and one fixed icon. getView positions the cursor from read() and builds or
 * reuses a ViewHolder. It turns the BookDate milliseconds into a day-truncated calendar in the
 * Europe/Amsterdam zone and formats that with a SimpleDateFormat in the same zone and Dutch
 * locale. The amount is shown exactly as stored, and its colour depends only on whether the text
 * contains a minus sign.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

public final class TransactionAdapter2 extends Subset {
    private android.content.Context context;

    public TransactionAdapter2(android.content.Context context, android.database.Cursor cursor) {
        super(context, 2131558614, cursor, new String[]{"CreditorName", "BookDate", "Amount"}, new int[]{R.id.list_text_1, R.id.list_text_2, R.id.list_text_value}, 0);
        this.context = context;
    }

    @Override
    public final android.view.View getView(int position, android.view.View view, android.view.ViewGroup viewGroup) {
        android.database.Cursor cursor = read();
        CursorWrapper cursorWrapper = new CursorWrapper(cursor);
        // Every column read below uses the row at position, so the cursor must be moved there
        // first.
        cursorWrapper.cursor.moveToPosition(position);
        if (view == null) {
            view = android.view.LayoutInflater.from(context).inflate(2131558614, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder((byte) 0);
            viewHolder.title = (android.widget.TextView) view.findViewById(R.id.list_text_1);
            viewHolder.date = (android.widget.TextView) view.findViewById(R.id.list_text_2);
            viewHolder.value = (android.widget.TextView) view.findViewById(R.id.list_text_value);
            viewHolder.icon = (android.widget.ImageView) view.findViewById(R.id.list_icon);
            view.setTag(viewHolder);
        }
        // The holder was attached either just above or when this recycled view was first inflated,
        // so the tag is never missing here.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.title.setText(cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("CreditorName")));
        long bookDate = cursorWrapper.cursor.getLong(cursorWrapper.cursor.getColumnIndex("BookDate"));
        java.util.Calendar calendar = null;
        // A book date of 0 means no date is set
        java.util.Calendar bookCalendar = bookDate != 0 ? java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale()) : null;
        if (bookDate != 0) {
            bookCalendar.setTimeZone(java.util.TimeZone.getTimeZone("Europe/Amsterdam"));
            bookCalendar.setTimeInMillis(bookCalendar.getTimeInMillis() + DateUtils.millisOffset);
            bookCalendar.setTimeInMillis(bookDate);
            // DateUtils.truncateToDay supplies the calendar that is printed. With a zero BookDate,
            // calendar stays null and the date text is cleared to an empty string, so a recycled
            // row never keeps an old date.
            calendar = DateUtils.truncateToDay(bookCalendar);
        }
        android.widget.TextView textView = holder.date;
        DateUtils.FormatPattern dateFormatType = DateUtils.FormatPattern.NUMERIC;
        // A new formatter is built on every call. Its zone matches the calendar's, so the printed
        // day is the day in Europe/Amsterdam time and does not depend on the device zone.
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormatType.toString(), DutchTextFormatter.getLocale());
        simpleDateFormat.setTimeZone(java.util.TimeZone.getTimeZone("Europe/Amsterdam"));
        textView.setText(calendar != null ? simpleDateFormat.format(calendar.getTime()) : "");
        String amount = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("Amount"));
        holder.value.setText(amount);
        // An amount containing '-' anywhere, such as "-12,50", takes the first colour resource; a
        // null amount or one without a minus takes the second.
        holder.value.setTextColor(BaseDexClassLoader.write(context, (amount != null && amount.contains("-")) ? 2131100081 : 2131100067));
        // Every row gets the same icon, whatever its data.
        holder.icon.setImageResource(2131231289);
        return view;
    }

    /**
     * Caches the four child views found on inflation so each rebind only sets their content.
     */
    static final class ViewHolder {
        android.widget.ImageView icon;
        android.widget.TextView value;
        android.widget.TextView title;
        android.widget.TextView date;

        private ViewHolder() {
        }

        ViewHolder(byte b) {
            this();
        }
    }
}

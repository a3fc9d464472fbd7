/*
 * Writes the picked date into the savings fragment and shows it in dateEditText, formatted with
 * the NUMERIC pattern, the Dutch locale and the Amsterdam time zone.
 */
package app.model;

import android.app.DatePickerDialog.OnDateSetListener;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class DateSetListener implements OnDateSetListener {
    private SavingsProductFeatureFragment fragment;

    public DateSetListener(SavingsProductFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        SavingsProductFeatureFragment fragment = this.fragment;
        // selectedDate must be non-null here; DatePickerClickListener sets it before it shows the
        // dialog. Only year, month and day change, so its time-of-day fields stay.
        fragment.selectedDate.set(Calendar.YEAR, year);
        // The picker's month is zero-based like Calendar.MONTH, so it is stored as given.
        fragment.selectedDate.set(Calendar.MONTH, month);
        fragment.selectedDate.set(Calendar.DAY_OF_MONTH, day);
        TextView dateView = fragment.dateEditText;
        Calendar selectedDate = fragment.selectedDate;
        DateUtils.FormatPattern dateFormatType = DateUtils.FormatPattern.NUMERIC;
        DateFormat format = new SimpleDateFormat(dateFormatType.toString(), DutchTextFormatter.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        dateView.setText(format.format(selectedDate.getTime()));
    }
}

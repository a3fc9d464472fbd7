/*
 * ValidatedField binder that fills an EditText with the fragment's required date, formatted with
 * the NUMERIC pattern in the Dutch locale, or with empty text when no date is set.
 */
package app.model;

import android.widget.EditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class DateTextBinder implements ValidatedField.Binder {
    private SavingsProductFeatureFragment fragment;

    public DateTextBinder(SavingsProductFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bind(Object item) {
        SavingsProductFeatureFragment fragment = this.fragment;
        EditText view = (EditText) item;
        String text;
        // A null date writes an empty string, which replaces any earlier text in the field.
        if (fragment.requirements.date == null) {
            text = "";
        } else {
            Calendar calendar = fragment.requirements.date;
            DateUtils.FormatPattern dateFormatType = DateUtils.FormatPattern.NUMERIC;
            DateFormat format = new SimpleDateFormat(dateFormatType.toString(), DutchTextFormatter.getLocale());
            TimeZone timeZone = TimeZone.getTimeZone("Europe/Amsterdam");
            // Setting the zone explicitly makes the printed day follow Amsterdam time, whatever
            // the device's default zone is.
            format.setTimeZone(timeZone);
            text = format.format(calendar.getTime());
        }
        view.setText(text);
    }
}

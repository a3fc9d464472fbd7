/*
 * Takes the date chosen in the picker and writes its year, month and day into the page's
 * dateOfBirth Calendar. It then shows that date in the date field, formatted with the numeric
 * DateUtils pattern, the app locale and the Amsterdam time zone.
 */
package app.model;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class DateSetListener2 implements DatePickerDialog.OnDateSetListener {
    private final DateOfBirthPage page;

    public DateSetListener2(DateOfBirthPage dateOfBirthPage) {
        this.page = dateOfBirthPage;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DateOfBirthPage dateOfBirthPage = this.page;
        // Only the date fields change, so the Calendar keeps its earlier time of day. dateOfBirth
        // must be non-null here; the picker opener sets it before the dialog is shown.
        dateOfBirthPage.dateOfBirth.set(Calendar.YEAR, year);
        dateOfBirthPage.dateOfBirth.set(Calendar.MONTH, month);
        dateOfBirthPage.dateOfBirth.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        TextView dateField = dateOfBirthPage.dateOfBirthField;
        Calendar date = dateOfBirthPage.dateOfBirth;
        DateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), LocaleHelper.getLocale());
        // A fixed zone, rather than the device default, keeps the displayed day the same whatever
        // zone the phone is set to.
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        dateField.setText(format.format(date.getTime()));
    }
}

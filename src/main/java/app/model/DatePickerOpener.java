/*
 * Opens a date picker for the date of birth field. It first resets the page's dateOfBirth to the
 * default Calendar, and replaces it with the parsed field text when the field is not empty. The
 * dialog opens on that date and reports back through the page's date-set listener. The latest
 * selectable date is the current Amsterdam time plus DateUtils.millisOffset.
 */
package app.model;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import androidx.fragment.app.FragmentActivity;
import java.util.Calendar;
import java.util.TimeZone;

public final class DatePickerOpener implements View.OnClickListener {
    private final DateOfBirthPage page;
    private final Calendar defaultDate;

    public DatePickerOpener(DateOfBirthPage dateOfBirthPage, Calendar calendar) {
        this.page = dateOfBirthPage;
        this.defaultDate = calendar;
    }

    @Override
    public final void onClick(View view) {
        DateOfBirthPage dateOfBirthPage = this.page;
        // The page field points at the default Calendar object itself. With an empty field, a
        // later pick therefore changes that default instance too.
        dateOfBirthPage.dateOfBirth = this.defaultDate;
        String text = dateOfBirthPage.dateOfBirthField.getText().toString();
        if (!text.isEmpty()) {
            dateOfBirthPage.dateOfBirth = DateUtils.parseDashDate(text);
        }
        FragmentActivity activity = dateOfBirthPage.requireActivity();
        // Calendar.MONTH is zero-based, the same form DatePickerDialog takes, so no conversion is
        // needed.
        DatePickerDialog dialog = new DatePickerDialog(activity, dateOfBirthPage.dateSetListener, dateOfBirthPage.dateOfBirth.get(Calendar.YEAR),
                dateOfBirthPage.dateOfBirth.get(Calendar.MONTH), dateOfBirthPage.dateOfBirth.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dialog.getDatePicker();
        // Limit the selectable dates to now plus the allowed offset
        Calendar maxDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), LocaleHelper.getLocale());
        maxDate.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        // The offset is added in milliseconds to the current instant; a negative offset would move
        // the maximum date into the past.
        maxDate.setTimeInMillis(maxDate.getTimeInMillis() + DateUtils.millisOffset);
        datePicker.setMaxDate(maxDate.getTimeInMillis());
        dialog.show();
    }
}

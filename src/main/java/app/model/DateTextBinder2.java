/*
 * Binder that writes the page's stored date of birth into an EditText. It uses the numeric
 * DateUtils pattern, the app locale and the Amsterdam time zone, so the text matches what the
 * date-set listener writes.
 */
package app.model;

import android.widget.EditText;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class DateTextBinder2 implements ValidatedField.Binder {
    private final DateOfBirthPage page;

    public DateTextBinder2(DateOfBirthPage dateOfBirthPage) {
        this.page = dateOfBirthPage;
    }

    @Override
    public final void bind(Object obj) {
        EditText editText = (EditText) obj;
        Calendar date = this.page.dateOfBirth;
        String text;
        // A null date clears the field instead of failing, so binding works before any date has
        // been chosen.
        if (date == null) {
            text = "";
        } else {
            DateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), LocaleHelper.getLocale());
            format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            text = format.format(date.getTime());
        }
        editText.setText(text);
    }
}

/*
 * Opens a date picker for the savings feature fragment. It first seeds the fragment's selectedDate
 * with the offset current Amsterdam time plus minDays, or with the parsed text when the date field
 * is not empty. It then shows a DatePickerDialog on that date and reports the pick to the
 * fragment's dateSetListener. The allowed range runs from truncateToDay of now plus minDays to now
 * plus maxDays, with both bounds built on the same offset clock.
 */
package app.model;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class DatePickerClickListener implements View.OnClickListener {
    private SavingsProductFeatureFragment fragment;

    public DatePickerClickListener(SavingsProductFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SavingsProductFeatureFragment fragment = this.fragment;
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
        now.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        // Every "now" in this method is shifted by DateUtils.millisOffset before any day arithmetic.
        now.setTimeInMillis(now.getTimeInMillis() + DateUtils.millisOffset);
        // selectedDate now holds this calendar itself, so the add below moves it; e.g. with
        // minDays 2, the 10th becomes the 12th.
        fragment.selectedDate = now;
        Calendar selected = fragment.selectedDate;
        selected.add(Calendar.DAY_OF_YEAR, fragment.minDays);
        String enteredDate = fragment.dateEditText.getText().toString();
        // A typed date replaces the default, so the dialog reopens on what the user last entered.
        if (!enteredDate.isEmpty()) {
            fragment.selectedDate = DateUtils.parseDashDate(enteredDate);
        }

        Activity activity = fragment.getActivity();
        DatePickerDialog.OnDateSetListener listener = fragment.dateSetListener;
        Calendar dateForYear = fragment.selectedDate;
        int year = dateForYear.get(Calendar.YEAR);

        Calendar dateForMonth = fragment.selectedDate;
        int monthOfYear = dateForMonth.get(Calendar.MONTH);

        Calendar dateForDay = fragment.selectedDate;

        // Calendar.MONTH is zero-based, which matches the month argument DatePickerDialog expects,
        // so it needs no adjustment.
        DatePickerDialog picker = new DatePickerDialog(activity, listener, year, monthOfYear, dateForDay.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = picker.getDatePicker();
        Calendar minDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
        minDate.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        minDate.setTimeInMillis(minDate.getTimeInMillis() + DateUtils.millisOffset);

        minDate.add(Calendar.DAY_OF_YEAR, fragment.minDays);

        // Only the lower bound goes through truncateToDay; the upper bound keeps the current time
        // of day.
        Calendar minDay = DateUtils.truncateToDay(minDate);

        Calendar maxDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
        maxDate.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        maxDate.setTimeInMillis(maxDate.getTimeInMillis() + DateUtils.millisOffset);
        maxDate.add(Calendar.DAY_OF_YEAR, fragment.maxDays);

        datePicker.setMinDate(minDay.getTimeInMillis());

        datePicker.setMaxDate(maxDate.getTimeInMillis());

        picker.show();
    }
}

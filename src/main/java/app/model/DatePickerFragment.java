/*
 * Hosts a date picker dialog limited to a min and max date, restores its dates from saved state,
 * and clamps a chosen date into that range while showing an explanatory alert. The dialog reports
 * each pick to this fragment's onDateSet, which stores the possibly clamped year, month and day in
 * package fields. On the positive button, PickerDialog then passes those fields on to the outer
 * listener. The dates are written to saved state as text in the Amsterdam zone and parsed back
 * when the dialog is recreated.
 */
package app.model;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

public final class DatePickerFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * The outer callback. It is cleared in onDetach, and PickerDialog skips forwarding while it is
     * null.
     */
    DatePickerDialog.OnDateSetListener listener;
    DatePicker datePicker;
    /**
     * The last date accepted by onDateSet, with month 0-based as in Calendar.MONTH. PickerDialog
     * reads these fields.
     */
    int year;
    int month;
    int dayOfMonth;
    private Calendar selectedDate;
    private Calendar minDate;
    private Calendar maxDate;
    private int titleId;

    public static DatePickerFragment newInstance(DatePickerDialog.OnDateSetListener listener, Calendar selectedDate, Calendar minDate, Calendar maxDate, int titleId) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();

        datePickerFragment.listener = listener;
        datePickerFragment.selectedDate = selectedDate;
        datePickerFragment.minDate = DateUtils.copy(minDate);
        datePickerFragment.maxDate = DateUtils.startOfDay(maxDate);
        datePickerFragment.titleId = titleId;

        return datePickerFragment;
    }

    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A recreated fragment is not built through newInstance, so the dates and title are read
        // back from the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            selectedDate = DateUtils.parseDashDate(savedInstanceState.getString("SELECTED_DATE"));
            minDate = DateUtils.parseDashDate(savedInstanceState.getString("MIN_DATE"));
            maxDate = DateUtils.parseDashDate(savedInstanceState.getString("MAX_DATE"));
            titleId = savedInstanceState.getInt("TITLE_ID");
        }

        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        // This fragment serves as the dialog's date callback, and the wrapping context supplies
        // FormatSafeResources for the dialog's strings.
        PickerDialog datePickerDialog = new PickerDialog(this, new CachedResourcesContext(this, getContext()), this, year, month, day);

        View dialogs = View.inflate(getContext(), R.layout.custom_title, null);
        TextView customTitle = (TextView) dialogs.findViewById(R.id.custom_title);
        customTitle.setText(titleId);

        datePickerDialog.setCustomTitle(dialogs);
        // Both buttons use the dialog itself as their click listener, so every press goes through
        // PickerDialog.onClick.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), datePickerDialog);
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.save), datePickerDialog);

        // The limits are given in epoch millis, and onDateSet checks the chosen date against the
        // same bounds again.
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

        return datePickerDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        SimpleDateFormat dateFormat;

        // Each date is formatted with the NUMERIC pattern and the formatter's locale in the
        // Amsterdam zone. All three dates must be non-null here, or getTime throws.
        Calendar calSelectedDate = selectedDate;
        dateFormat = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        final String selectedDateTxt = dateFormat.format(calSelectedDate.getTime());
        outState.putString("SELECTED_DATE", selectedDateTxt);

        Calendar calMinDate = minDate;
        dateFormat = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        final String minDateTxt = dateFormat.format(calMinDate.getTime());
        outState.putString("MIN_DATE", minDateTxt);

        Calendar calMaxDate = maxDate;
        dateFormat = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        final String maxDateTxt = dateFormat.format(calMaxDate.getTime());
        outState.putString("MAX_DATE", maxDateTxt);

        outState.putInt("TITLE_ID", titleId);
    }

    @Override
    public void onDetach() {
        // Cleared so that PickerDialog forwards nothing once the fragment is detached.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from now plus DateUtils.millisOffset in the Amsterdam zone, so the time-of-day
        // fields come from the current time. Only year, month (0-based, as from DatePicker) and
        // day are replaced.
        Calendar newDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
        newDate.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        newDate.setTimeInMillis(newDate.getTimeInMillis() + DateUtils.millisOffset);
        newDate.set(Calendar.YEAR, year);
        newDate.set(Calendar.MONTH, month);
        newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        newDate = DateUtils.truncateToDay(newDate);

        Calendar currentDate;
        // A result of -1 from compare is treated as newDate falling before minDate. The alert text
        // depends on whether minDate is today, tomorrow or further off, and the chosen day is then
        // replaced by minDate.
        if (DateUtils.compare(newDate, minDate, false) == -1) {
            SimpleDateFormat df = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
            df.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            String formattedMinDate = df.format(minDate.getTime());

            Calendar today = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            today.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            // today and tomorrow are built from the same now-plus-millisOffset base as newDate, so
            // all the comparisons share one notion of the current time.
            today.setTimeInMillis(today.getTimeInMillis() + DateUtils.millisOffset);
            if (DateUtils.compare(minDate, today, false) == 0) {
                showAlert(getString(R.string.date_notice), getString(R.string.date_error_cant_be_today));
            } else {
                Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
                tomorrow.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                tomorrow.setTimeInMillis(tomorrow.getTimeInMillis() + DateUtils.millisOffset);
                tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                if (DateUtils.compare(minDate, tomorrow, false) == 0) {
                    showAlert(getString(R.string.date_notice), getString(R.string.date_error_cant_be_tomorrow));
                } else {
                    // The formatted min date is passed twice; String.format ignores the extra
                    // argument if the text uses only one placeholder.
                    showAlert(getString(R.string.date_notice), String.format(getString(R.string.date_error_to_far_back), formattedMinDate, formattedMinDate));
                }
            }

            currentDate = minDate;
        } else {
            // null marks the date as inside the lower bound, though the max check below may still
            // set it.
            currentDate = null;
        }
        // This check runs after the min case, so if both fire, maxDate wins.
        if (DateUtils.compare(newDate, maxDate, false) == 1) {
            SimpleDateFormat maxDateFormat = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
            maxDateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            String formattedMaxDate = maxDateFormat.format(maxDate.getTime());

            Calendar yearFromNow = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            yearFromNow.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            // yearFromNow is now plus the offset, moved one year forward and one day back. A
            // maxDate equal to it selects the too-far-ahead text, and any other maxDate selects
            // the generic after-max text.
            yearFromNow.setTimeInMillis(yearFromNow.getTimeInMillis() + DateUtils.millisOffset);
            yearFromNow.add(Calendar.YEAR, 1);
            yearFromNow.add(Calendar.DAY_OF_YEAR, -1);

            if (DateUtils.compare(maxDate, yearFromNow, false) == 0) {
                showAlert(getString(R.string.date_notice), String.format(getString(R.string.date_error_to_far_ahead), formattedMaxDate));
            } else {
                showAlert(getString(R.string.date_notice), String.format(getString(R.string.date_error_after), formattedMaxDate, formattedMaxDate));
            }

            currentDate = maxDate;
        }

        // When the date was clamped, the picked parts are overwritten from the bound. For example,
        // a day before minDate is stored as minDate's year, month and day.
        if (currentDate != null) {
            year = currentDate.get(Calendar.YEAR);
            month = currentDate.get(Calendar.MONTH);
            dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
        }

        // Stored for PickerDialog, which reads these fields right after this method returns on a
        // positive click.
        this.datePicker = view;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    private void showAlert(String title, String message) {
        // Assumes the fragment is attached to a BaseActivity; otherwise the cast throws.
        BaseActivity activity = (BaseActivity) getContext();
        DialogHelper.DialogBuilder alert = DialogHelper.create(activity, title, message, false);
        AlertDialog.Builder builder = alert.builder;
        // DialogHelper supplies either a framework builder or a compat builder. The positive
        // button goes on whichever one is set, and with a null listener it simply dismisses the
        // alert.
        if (builder != null) {
            builder.setPositiveButton(2131887726, null);
        } else {
            alert.compatBuilder.setPositiveButton(2131887726, null);
        }
        DialogHelper.show(activity, alert);
    }
}

/*
 * Shows a labelled row with a date that opens a date picker dialog when tapped and, optionally, a
 * reset button that returns the date to a default. XML attributes are read once in
 * applyAttributes, which wires the click listeners and seeds both the date and the default with
 * today truncated to the day. Each setter for the date, default, min or max goes through
 * updateDisplay. updateDisplay swaps a missing or out-of-range date for the default, renders the
 * text and shows or hides the reset button. A picked date comes back through
 * DatePickerClickListener.onDateSet, which calls setDate and then the row listener.
 */
package app.model;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

import nl.snsbank.snsbankieren.R;

public class DatePickerRow extends LinearLayout {

    public DatePickerRow(Context context) {
        this(context, null);
    }

    public DatePickerRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run before applyAttributes, because the attribute setters write into the child
        // views that init looks up.
        init(context);
        applyAttributes(context, attrs, 0);
    }

    public DatePickerRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
        applyAttributes(context, attrs, defStyleAttr);
    }

    private HostActivity host;
    private TextView labelText;
    private TextView labelSubText;
    private RelativeLayout button;
    private Calendar selectedDate;
    private TextView dateText;
    private ImageButton resetButton;
    private Calendar minDate;
    private Calendar maxDate;
    private int datePickerLabel;

    private boolean showReset;
    private String resetFormat;
    private ResetListener resetListener;

    private void init(Context context) {
        // The hosting activity provides the fragment manager for the date picker dialog
        host = (HostActivity) context;

        // Inflates into this row itself, so the lookups below search the inflated layout; the cast
        // above throws ClassCastException when the context is not a HostActivity.
        LayoutInflater.from(context).inflate(2131558734, this);

        labelText = (TextView) findViewById(R.id.view_label);
        labelSubText = (TextView) findViewById(R.id.view_label_subText);
        button = (RelativeLayout) findViewById(R.id.view_button);
        dateText = (TextView) findViewById(R.id.view_date);
        resetButton = (ImageButton) findViewById(R.id.view_reset);

        // The format takes the label text as its only argument: with a label of "Period" the reset
        // button is described as "Reset Period". The label is still empty here, so setLabelText
        // runs the update again once a label is set.
        resetFormat = "Reset %s";
        updateResetDescription();
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        // With null attrs nothing below runs: no click listeners are attached, showReset stays
        // false and the date stays null until a setter is called.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    Styleables.Views.DATE_PICKER_ROW, defStyle, 0);

            final int labelText = a.getResourceId(2, -1);
            final int labelSubText = a.getResourceId(5, -1);
            final boolean hasNoDate = a.getBoolean(1, false);
            final float labelTextSize = a.getDimension(3, -1);
            // Falls back to the row's own label resource when no separate dialog label is given;
            // it is -1 when neither attribute is present.
            final int datePickerLabel = a.getResourceId(0, labelText);
            // Stored before the setDate calls below, because updateDisplay reads showReset to
            // decide whether to touch the reset button.
            showReset = a.getBoolean(4, true);

            a.recycle();

            if (labelText != -1) setLabelText(labelText);
            if (labelTextSize != -1) setLabelTextViewTextSize(labelTextSize);
            if (labelSubText != -1) setLabelSubText(labelSubText);

            final String labelSubTextString = this.labelSubText.getText().toString();
            // Hides the sub text line when its text is empty or only whitespace, whether or not a
            // sub text attribute was given.
            setLabelSubTextVisible(labelSubTextString == null || labelSubTextString.trim().length() == 0 ? GONE : VISIBLE);

            setDatePickerLabel(datePickerLabel);
            // Each call builds its own Calendar for today, so date and defaultDate are separate
            // objects; when the no-date attribute is true both are null and updateDisplay shows
            // "Geen".
            setDate(!hasNoDate ? DateUtils.truncateToDay(DateUtils.currentCalendar()) : null);
            setDefaultDate(!hasNoDate ? DateUtils.truncateToDay(DateUtils.currentCalendar()) : null);

            if (showReset) {
                resetButton.setOnClickListener(new ResetClickListener());
            }

            button.setOnClickListener(new DatePickerClickListener());
        }
    }

    public void setResetListener(ResetListener listener) {
        this.resetListener = listener;
    }

    public void setLabelText(int text) {
        if (labelText != null) {
            labelText.setText(text);
            updateResetDescription();
        }
    }

    private void updateResetDescription() {
        if (resetButton != null && !(resetFormat == null || resetFormat.isEmpty())) {
            String content = String.format(resetFormat, labelText.getText());
            resetButton.setContentDescription(content);
        }
    }

    public void setLabelTextViewTextSize(float labelTextSize) {
        if (labelText != null) {
            labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        }
    }

    public void setLabelSubText(String labelSubText) {
        if (this.labelSubText != null) {
            this.labelSubText.setText(labelSubText);
        }
    }

    public void setLabelSubText(int labelSubText) {
        if (this.labelSubText != null) {
            this.labelSubText.setText(labelSubText);
        }
    }

    public void setLabelSubTextVisible(int visibility) {
        if (labelSubText != null) {
            labelSubText.setVisibility(visibility);
        }
    }

    public void setDatePickerLabel(int labelResId) {
        this.datePickerLabel = labelResId;
    }

    /**
     * Stores the date as given, but updateDisplay may then replace it with defaultDate, so read
     * date afterwards instead of assuming the argument was kept.
     */
    public void setDate(Calendar newDate) {
        this.date = newDate;
        updateDisplay();
    }

    public void setDefaultDate(Calendar newDate) {
        this.defaultDate = newDate;
        updateDisplay();
    }

    /**
     * Changing a bound rechecks the current date at once: a date that now falls after a new
     * maxDate is replaced by defaultDate here.
     */
    public void setMinDate(Calendar newDate) {
        this.minDate = newDate;
        updateDisplay();
    }

    public void setMaxDate(Calendar newDate) {
        this.maxDate = newDate;
        updateDisplay();
    }

    /**
     * Returns only what setSelectedDate stored; picking in the dialog updates date, not this
     * field.
     */
    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Calendar selectedDate) {

        this.selectedDate = selectedDate;
    }

    /**
     * Falls back to defaultDate when date is null or DateUtils.isBetween reports it outside
     * minDate and maxDate; defaultDate itself is not range-checked.
     */
    private void updateDisplay() {
        if (date == null) {
            date = defaultDate;
        } else if (!DateUtils.isBetween(date, minDate, maxDate)) {
            date = defaultDate;
        }

        if (date != null) {
            // Compares day-truncated today with date and shows the fixed text "Vandaag" on a match
            // instead of the numeric format.
            boolean isToday = DateUtils.compare(DateUtils.truncateToDay(DateUtils.currentCalendar()), date, false) == 0;
            if (isToday) {
                dateText.setText("Vandaag");
            } else {
                dateText.setText(DateUtils.format(date, DateUtils.FormatPattern.NUMERIC));
            }
        } else {
            dateText.setText("Geen");
        }

        if (showReset) {
            // Reference equality covers both dates being null and keeps compare from being called
            // with a null date; otherwise the day comparison decides.
            boolean selectedToday = date == defaultDate || (date != null && DateUtils.compare(date, defaultDate, false) == 0);
            resetButton.setVisibility(selectedToday ? GONE : VISIBLE);

            // Adjust text view position
            RelativeLayout.LayoutParams dateTextParams = (RelativeLayout.LayoutParams) dateText.getLayoutParams();
            // With the reset button gone the date text is pinned to the parent's right edge; with
            // it visible the rule is cleared and the layout's other rules place it.
            dateTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, selectedToday ? 1 : 0);
            dateText.setLayoutParams(dateTextParams);

            if (selectedToday) {
                button.setTouchDelegate(null);
            } else {
                // Queued with post so the touch area is adjusted later on the UI thread instead of
                // inside this update; the delegate is cleared whenever the reset button hides.
                button.post(new HitAreaExpander(resetButton, getContext(), button));
            }
        }
    }

    /**
     * Enabling attaches a new click listener, while disabling removes the listener and clears
     * clickable, so a disabled row cannot open the dialog.
     */
    public void setRowEnabled(boolean enabled) {
        button.setEnabled(enabled);
        button.setOnClickListener(enabled ? new DatePickerClickListener() : null);
        button.setClickable(enabled);
    }

    /**
     * Written directly by setDate and updateDisplay; assigning it from outside skips the range
     * check and the display refresh.
     */
    public Calendar date;
    public Calendar defaultDate;

    private DateRowListener dateRowListener;

    public void setDateRowListener(DateRowListener dateRowListener) {
        this.dateRowListener = dateRowListener;
    }

    /**
     * onRowClicked fires before the dialog is shown; onDateChanged fires after a picked date has
     * been applied.
     */
    public interface DateRowListener {
        void onRowClicked();

        void onDateChanged();
    }

    public interface ResetListener {
        void onReset();
    }

    /**
     * Serves as both the row click handler and the dialog's date callback, so the picked date
     * returns to the same row.
     */
    final class DatePickerClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

        private DatePickerRow row;

        private DatePickerClickListener() {
            row = DatePickerRow.this;
        }

        @Override
        public final void onClick(View view) {
            if (dateRowListener != null) {
                dateRowListener.onRowClicked();
            }

            // Opens on selectedDate when one was set, otherwise on the displayed date; the bounds
            // and dialog label are passed along.
            DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(this,
                    selectedDate != null ? selectedDate : date, minDate, maxDate, datePickerLabel);

            datePickerFragment.show(host.getHostFragmentManager(), "datePicker");
        }

        @Override
        public final void onDateSet(DatePicker view, int year, int month, int day) {
            // setDate reruns the range check, so a picked date outside min/max becomes defaultDate
            // before onDateChanged fires.
            row.setDate(DateUtils.create(year, month, day));

            if (dateRowListener != null) {
                dateRowListener.onDateChanged();
            }
        }
    }

    final class ResetClickListener implements View.OnClickListener {

        private DatePickerRow row;

        private ResetClickListener() {
            row = DatePickerRow.this;
        }

        @Override
        public final void onClick(View view) {
            // setDate runs updateDisplay, which hides the reset button again since date is now
            // defaultDate; the reset listener is told afterwards.
            row.setDate(defaultDate);
            if (resetListener != null) {
                resetListener.onReset();
            }
        }
    }
}

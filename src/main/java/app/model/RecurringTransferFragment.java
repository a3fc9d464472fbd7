/*
 * Drives the recurring part of a transfer form: a switch that shows a value date and a period
 * spinner, plus an execution count and an end date kept in step with each other. The payment
 * stored in the arguments under "PAYMENT_ARGUMENT" picks the starting layout: a new transfer, an
 * edited pending payment limited to one date, or an edited recurring payment that is prefilled and
 * partly disabled. Picking a period, a count or either date goes through refreshDateLimits and
 * PeriodScheduler, so a set count places the end date that many periods after the value date. The
 * listener classes here and in the date-row listener files share the fragment's package-visible
 * views and report through the optional Callback.
 */
package app.model;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Calendar;
import java.util.TimeZone;
import nl.snsbank.snsbankieren.R;

public final class RecurringTransferFragment extends BaseFragment {

    /**
     * Optional receiver for changes; every call site checks it for null, so it may stay unset.
     */
    Callback callback;



    /**
     * Kept as a field so onViewCreated can clear skipNext before it selects an existing payment's
     * period.
     */
    private PeriodSelectedListener periodListener;

    /**
     * Package-visible, like endDateRow, periodSpinner, recurringSwitch and nroTimesText, so the
     * date-row listeners in this package can read and update them.
     */
    DatePickerRow valueDateRow;
    private DatePickerRow latestExecutionDateRow;
    DatePickerRow endDateRow;
    private LinearLayout periodRow;
    private LinearLayout nroTimesRow;
    private TextView recurringSubText;
    private RelativeLayout recurringRow;
    Spinner periodSpinner;
    ToggleSwitch recurringSwitch;
    TextView nroTimesText;



    /**
     * onRecurringEnabled fires when the switch turns on or a real period is chosen.
     * onRecurringChanged fires after a period selection and when a date row or the count button is
     * tapped.
     */
    public interface Callback {
        void onRecurringEnabled();

        void onRecurringChanged();
    }

    @Override
    public final int getTitleResId() {
        return -1;
    }

    /**
     * True for any spinner entry other than UNKNOWN_PERIOD; the count and end-date rows are shown
     * only in that case.
     */
    public final boolean isPeriodSelected() {
        return !((SubscriptionPeriod) periodSpinner.getSelectedItem())
                .equals(SubscriptionPeriod.UNKNOWN_PERIOD);
    }

    @Override
    public final int getLayoutResId() {
        return 2131558589;
    }

    // Current date in the Amsterdam time zone, corrected by the clock offset.
    private static Calendar today() {
        // A new instance is made on each call, so callers may add days to the result without
        // changing any other date.
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                LocaleHelper.getLocale());
        calendar.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        // The offset is added to the device clock; for example, an offset of 60000 moves the
        // result one minute later. The time of day is kept, not cleared.
        calendar.setTimeInMillis(calendar.getTimeInMillis() + DateUtils.millisOffset);
        return calendar;
    }

    /**
     * Binds every view and listener first. Only when the passed payment is being edited does it
     * then prefill the form; a new transfer keeps the layout's starting state.
     */
    @Override
    public final void onViewCreated(@NonNull final View fragmentView,
                                    @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(fragmentView, savedInstanceState);


        recurringRow = fragmentView
                .findViewById(R.id.view_transfer_recurring_row);
        recurringRow.setOnClickListener(new RowClickListener());
        recurringSubText = fragmentView
                .findViewById(R.id.view_transfer_recurring_subText);
        recurringSwitch = fragmentView
                .findViewById(R.id.view_transfer_recurring_switch);
        recurringSwitch.setOnCheckedChangeListener(new RecurringSwitchListener());

        latestExecutionDateRow = fragmentView
                .findViewById(R.id.view_transfer_latestExecutionDate_row);
        valueDateRow = fragmentView
                .findViewById(R.id.view_transfer_valueDate_row);
        configureValueDate();
        valueDateRow.setDateRowListener(new ValueDateListener(this));
        valueDateRow.setResetListener(new CancelActionListener(this));
        periodRow = fragmentView
                .findViewById(R.id.view_transfer_period_row);
        periodSpinner = fragmentView
                .findViewById(R.id.view_transfer_period_spinner);
        periodSpinner.setAdapter(
                new RecurringPeriodSpinnerAdapter(
                        getActivity(),
                        ((SessionData) getArguments().getParcelable("PAYMENT_ARGUMENT"))
                                .isEditing()
                )
        );
        periodListener = new PeriodSelectedListener();
        periodSpinner.setOnItemSelectedListener(periodListener);
        nroTimesRow = fragmentView
                .findViewById(R.id.view_transfer_nroTimes_row);
        nroTimesText = fragmentView
                .findViewById(R.id.view_transfer_nroTimes_textView);
        final RelativeLayout nroTimesButton = fragmentView
                .findViewById(R.id.view_transfer_nroTimes_button);
        nroTimesButton.setOnClickListener(new NroTimesClickListener());
        endDateRow = fragmentView.findViewById(R.id.view_transfer_endDate_row);
        // The end date starts at the row's default, the same value onNroTimesPicked restores when
        // the count is 0.
        endDateRow.setDate(endDateRow.defaultDate);
        endDateRow.setDateRowListener(new EndDateListener(this));
        endDateRow.setResetListener(new UnlimitedActionListener(this));
        // A pending payment gets a single date. Any other edited payment is treated as recurring.
        if (((SessionData) getArguments().getParcelable("PAYMENT_ARGUMENT"))
                .isEditing()) {
            if (((SessionData)
                    getArguments().getParcelable("PAYMENT_ARGUMENT")
            ) instanceof PendingPayment) {
                // A pending payment is shown as a single dated transfer: the switch row and the
                // latest-execution row are hidden, and only the value date is offered, defaulting
                // to today.
                final SessionData pendingPayment = (SessionData) getArguments().getParcelable("PAYMENT_ARGUMENT");
                recurringRow.setVisibility(View.GONE);
                latestExecutionDateRow.setVisibility(View.GONE);
                valueDateRow.setLabelText(2131887405);
                valueDateRow.setDefaultDate(today());
                if (pendingPayment.isEditing()) {
                    // A stored execution date later than now is kept and the method returns early.
                    // Otherwise the date falls back to today; for example, a payment due tomorrow
                    // keeps tomorrow, while one due yesterday shows today.
                    if (pendingPayment.getExecutionDate()
                            .after(today())) {
                        valueDateRow.setDate(
                                ((SessionData) getArguments().getParcelable("PAYMENT_ARGUMENT"))
                                        .getExecutionDate()
                        );
                        valueDateRow.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                valueDateRow.setDate(today());
                valueDateRow.setVisibility(View.VISIBLE);
            } else {
                // An existing recurring payment has its switch row and latest-execution row
                // disabled. The value date, period and end date are not disabled here.
                final SessionData recurringPayment = (SessionData) getArguments().getParcelable("PAYMENT_ARGUMENT");
                recurringSwitch.setChecked(isPeriodSelected());
                recurringSwitch.setVisibility(View.INVISIBLE);
                ViewUtils.setEnabledRecursive(recurringRow, false);
                ViewUtils.setEnabledRecursive(latestExecutionDateRow, false);
                latestExecutionDateRow.setVisibility(View.VISIBLE);
                latestExecutionDateRow
                        .setDefaultDate(recurringPayment.getLatestExecutionDate());
                latestExecutionDateRow
                        .setDate(recurringPayment.getLatestExecutionDate());
                valueDateRow.setLabelText(2131887401);
                configureValueDate();
                valueDateRow.setDate(recurringPayment.getValueDate());
                final int position = ((RecurringPeriodSpinnerAdapter) periodSpinner.getAdapter())
                        .getPosition(recurringPayment.getPeriod());
                // Clearing the flag stops the period listener from deriving an end date from the
                // count text, which would replace the payment's own end date set below.
                periodListener.skipNext = false;
                periodSpinner.setSelection(position, true);
                final Calendar endDate = recurringPayment.getEndDate();
                // Limits are computed from the value date and period just set, before the stored
                // end date goes into the row.
                refreshDateLimits();
                endDateRow.setDate(endDate);
                // Without a stored end date, the count text is not recomputed.
                if (endDate != null) {
                    final int nroTimes = PeriodScheduler.countPeriods(
                            valueDateRow.date,
                            endDateRow.date,
                            (SubscriptionPeriod) periodSpinner
                                    .getSelectedItem()
                    );
                    nroTimesText.setText(Integer.toString(nroTimes));
                }
            }
        }
    }

    /**
     * The value date may range from its current default up to one year ahead minus one day, so the
     * same calendar day next year is the first date excluded. This must run after the default
     * changes, which is why the period listener calls it right after setDefaultDate.
     */
    void configureValueDate() {
        valueDateRow.setMinDate(valueDateRow.defaultDate);
        final Calendar maxDate = today();
        maxDate.add(Calendar.YEAR, 1);
        maxDate.add(Calendar.DAY_OF_YEAR, -1);
        valueDateRow.setMaxDate(maxDate);
    }

    /**
     * The end date may lie from one to ninety-nine periods after the value date. Both inputs are
     * read at call time, so callers run this after changing the value date or the period.
     */
    void refreshDateLimits() {
        final Calendar startDate = valueDateRow.date;
        final SubscriptionPeriod period = (SubscriptionPeriod) periodSpinner.getSelectedItem();
        endDateRow.setMinDate(PeriodScheduler.addPeriods(startDate, period, 1));
        endDateRow.setMaxDate(PeriodScheduler.addPeriods(startDate, period, 99));
    }

    /**
     * Returns 0 when the shown text equals that string resource, and otherwise parses the text as
     * a number. Integer.parseInt throws NumberFormatException for text that is neither.
     */
    private int getNroTimes() {
        final String nroTimesString = nroTimesText.getText().toString();
        if (nroTimesString.equals(getString(2131887402))) {
            return 0;
        } else {
            return Integer.parseInt(nroTimesString);
        }
    }

    /**
     * Keeps the count fixed and moves the end date; for example, a count of 3 puts the end date
     * three periods after the value date. A count of 0 leaves the end date untouched.
     */
    void applyNroTimesFromText() {
        final int nroTimes = getNroTimes();
        if (nroTimes != 0) {
            refreshDateLimits();
            final Calendar date = PeriodScheduler.addPeriods(
                    valueDateRow.date,
                    (SubscriptionPeriod) periodSpinner.getSelectedItem(),
                    nroTimes);
            endDateRow.setDate(date);
        }
    }

    /**
     * Opens the number picker preset to the current count and receives the chosen number back
     * through onValueSelected.
     */
    final class NroTimesClickListener implements View.OnClickListener, NumberPickerDialog.NumberPickerListener {
        @Override
        public final void onClick(final View view) {
            NumberPickerDialog.newInstance(
                    this,
                    getNroTimes())
                    .show(getActivity().getSupportFragmentManager(), "numberPicker");
            // The callback is told as soon as the picker opens, before any number is chosen.
            if (callback != null)
                callback.onRecurringChanged();
        }



        @Override
        public final void onValueSelected(final int selectedNumber) {
            RecurringTransferFragment
                    .onNroTimesPicked(RecurringTransferFragment.this, selectedNumber);
        }

    }

    /**
     * A count of 0 sets the text to "Onbeperkt" and returns the end date to its row default. Any
     * other n puts the end date n periods after the value date, so 12 gives twelve periods later.
     * The method is static and takes the fragment, so the period listener can call it with 0 to
     * clear the count.
     */
    static void onNroTimesPicked(final RecurringTransferFragment fragment, final int selectedNumber) {
        // Bounds are refreshed first, so they match the current value date and period before the
        // end date changes.
        fragment.refreshDateLimits();
        if (selectedNumber == 0) {
            fragment.nroTimesText.setText("Onbeperkt");
            fragment.endDateRow.setDate(fragment.endDateRow.defaultDate);

        } else {
            final Calendar date = PeriodScheduler.addPeriods(
                    fragment.valueDateRow.date,
                    (SubscriptionPeriod) fragment.periodSpinner.getSelectedItem(),
                    selectedNumber);
            fragment.nroTimesText.setText(Integer.toString(selectedNumber));
            fragment.endDateRow.setDate(date);
        }
    }

    /**
     * On each period choice it recomputes the value date's default and range and the end-date
     * limits. For a real period it also derives the end date from the count; choosing
     * UNKNOWN_PERIOD clears the count and hides the count and end-date rows.
     */
    final class PeriodSelectedListener implements OnItemSelectedListener {
        // When false, the next selection keeps the current end date.
        boolean skipNext = true;

        PeriodSelectedListener() {
        }

        @java.lang.Override
        public final void onItemSelected(final AdapterView<?> parent,
                                         final View view,
                                         final int position,
                                         final long id) {
            final boolean showRecurringUi = isPeriodSelected();
            Calendar defaultValueDate;
            // With a real period the default value date is tomorrow. A new recurring payment keeps
            // its execution date instead when DateUtils.compare returns 1 for that date against
            // today. Session data that is not a PendingPayment must be a RecurringPayment, or the
            // cast throws ClassCastException.
            if (showRecurringUi) {
                defaultValueDate = today();
                defaultValueDate.add(Calendar.DAY_OF_MONTH, 1);
                if (!(getSessionData(RecurringTransferFragment.this) instanceof PendingPayment)) {
                    final RecurringPayment recurringPayment = (RecurringPayment) getSessionData(
                            RecurringTransferFragment.this);
                    if (!recurringPayment.isExisting()) {
                        if (DateUtils.compare(recurringPayment
                                .getExecutionDate(), today(), false) == 1) {
                            defaultValueDate
                                    = recurringPayment.getExecutionDate();
                        }
                    }
                }
            } else {
                // With no period chosen, the value date defaults to today.
                defaultValueDate = today();
            }
            // The order matters: configureValueDate reads the new default, and refreshDateLimits
            // reads the value date and period.
            valueDateRow.setDefaultDate(defaultValueDate);
            configureValueDate();
            refreshDateLimits();

            if (showRecurringUi) {
                // A false flag is used up by one selection and reset, so only the selection made
                // while loading an existing payment is skipped.
                if (skipNext) {
                    applyNroTimesFromText();
                } else {
                    skipNext = true;
                }
                if (callback != null)
                    callback.onRecurringEnabled();
            } else {
                // Choosing no period resets the count and end date along the same path as picking
                // 0 in the number picker.
                onNroTimesPicked(RecurringTransferFragment.this, 0);
            }

            nroTimesRow.setVisibility(showRecurringUi ? View.VISIBLE : View.GONE);
            endDateRow.setVisibility(showRecurringUi ? View.VISIBLE : View.GONE);
            if (callback != null)
                callback.onRecurringChanged();
        }

        @java.lang.Override
        public final void onNothingSelected(final AdapterView<?> parent) {
            // not used, required by interface
        }
    }

    /**
     * Reads the payment from the fragment's arguments on each call; getArguments() returns null if
     * no arguments were set.
     */
    private static SessionData getSessionData(
            @NonNull final RecurringTransferFragment fragment) {

        return (SessionData) fragment.getArguments().getParcelable(
                        "PAYMENT_ARGUMENT");
    }

    /**
     * A tap anywhere on the row flips the switch, and the switch's change listener then updates
     * the form.
     */
    final class RowClickListener implements View.OnClickListener {
        RowClickListener() {
        }
        @Override
        public final void onClick(@NonNull final View view) {
            recurringSwitch.toggle();
        }
    }

    /**
     * The second parameter of onCheckedChanged is the switch's new checked state.
     */
    @SuppressWarnings("WeakerAccess")
    final class RecurringSwitchListener implements CompoundButton.OnCheckedChangeListener {
        RecurringSwitchListener() {
        }

        @Override
        public final void onCheckedChanged(@NonNull final CompoundButton buttonView,
                                           final boolean isPressed) {
            final Activity activity = getActivity();
            if (activity != null) {
                final View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    InputHelper.hideKeyboard(activity, currentFocus);
                }
            }

            recurringSubText.setVisibility(isPressed ? View.GONE : View.VISIBLE);
            valueDateRow.setVisibility(isPressed ? View.VISIBLE : View.GONE);
            periodRow.setVisibility(isPressed ? View.VISIBLE : View.GONE);
            if (isPressed) {
                if (callback != null) {
                    callback.onRecurringEnabled();
                }
            } else {
                // Turning the switch off resets the value date to today and selects UNKNOWN_PERIOD
                // by its ordinal, which assumes the adapter lists periods in enum order. If the
                // selection changes, the period listener then clears the count and hides the
                // end-date rows.
                valueDateRow.setDefaultDate(today());
                valueDateRow.setDate(valueDateRow.defaultDate);
                periodSpinner.setSelection(
                        SubscriptionPeriod.UNKNOWN_PERIOD.ordinal()
                        , true);
            }
        }
    }
}

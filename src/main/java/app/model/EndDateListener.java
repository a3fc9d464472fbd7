/*
 * Handles the end-date row of the recurring-transfer form. A changed end date rewrites the shown
 * count of executions. A tap on the row bounds and presets the date picker, notifies the
 * fragment's callback and hides the keyboard.
 */
package app.model;

import android.app.Activity;
import android.view.View;
import java.util.Calendar;

final class EndDateListener implements DatePickerRow.DateRowListener {

    private RecurringTransferFragment fragment;

    EndDateListener(final RecurringTransferFragment recurringFragment) {
        fragment = recurringFragment;
    }

    @Override
    public final void onDateChanged() {
        // The count runs from the value date to the new end date in steps of the selected period,
        // so the two fields stay in agreement.
        fragment.nroTimesText.setText(Integer.toString(PeriodScheduler.countPeriods(
                fragment.valueDateRow.date,
                fragment.endDateRow.date,
                (SubscriptionPeriod) fragment.periodSpinner.getSelectedItem())));
    }

    @Override
    public final void onRowClicked() {
        // Limits are set before the picker opens, so it offers dates from one to ninety-nine
        // periods after the value date.
        fragment.refreshDateLimits();
        final Calendar firstDate = PeriodScheduler.addPeriods(
                fragment.valueDateRow.date,
                (SubscriptionPeriod) fragment.periodSpinner.getSelectedItem(),
                1);
        final Calendar endDate = fragment.endDateRow.date;
        // With no end date yet, the picker starts at one period after the value date, which is the
        // earliest date the limits allow.
        fragment.endDateRow.setSelectedDate(endDate == null ? (Calendar) firstDate.clone() : endDate);
        final RecurringTransferFragment.Callback callback = fragment.callback;
        if (callback != null) {
            callback.onRecurringChanged();
        }
        final Activity activity = fragment.getActivity();
        if (activity != null) {
            final View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                InputHelper.hideKeyboard(activity, currentFocus);
            }
        }
    }
}

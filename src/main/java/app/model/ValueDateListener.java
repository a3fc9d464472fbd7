/*
 * Handles the value-date row. A new start date moves the end date so the chosen count stays the
 * same, and a tap refreshes the value date's limits, notifies the callback and hides the keyboard.
 */
package app.model;

import android.app.Activity;
import android.view.View;

final class ValueDateListener implements DatePickerRow.DateRowListener {

    private RecurringTransferFragment fragment;

    ValueDateListener(final RecurringTransferFragment recurringTransferFragment) {
        fragment = recurringTransferFragment;
    }

    @Override
    public final void onDateChanged() {
        // The end date depends on the start, so it is recomputed from the unchanged count.
        fragment.applyNroTimesFromText();
    }

    @Override
    public final void onRowClicked() {
        fragment.configureValueDate();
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

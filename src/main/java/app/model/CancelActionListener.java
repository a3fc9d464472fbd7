/*
 * On reset, calls the fragment's applyNroTimesFromText, then notifies the fragment's callback if
 * one is set.
 */
package app.model;

public final class CancelActionListener implements DatePickerRow.ResetListener {

    private RecurringTransferFragment fragment;

    public CancelActionListener(RecurringTransferFragment recurringTransferFragment) {
        this.fragment = recurringTransferFragment;
    }

    @Override
    public void onReset() {
        this.fragment.applyNroTimesFromText();
        // The callback may be null, so it is only notified when set.
        if (this.fragment.callback != null) {
            this.fragment.callback.onRecurringChanged();
        }
    }
}

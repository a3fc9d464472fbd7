/*
 * On reset, writes a fixed label into the fragment's nroTimesText and notifies the fragment's
 * callback.
 */
package app.model;

public final class UnlimitedActionListener implements DatePickerRow.ResetListener {

    private RecurringTransferFragment fragment;

    public UnlimitedActionListener(RecurringTransferFragment recurringTransferFragment) {
        this.fragment = recurringTransferFragment;
    }

    @Override
    public void onReset() {
        this.fragment.nroTimesText.setText("Onbeperkt");
        // A null callback is skipped rather than notified.
        if (this.fragment.callback != null) {
            this.fragment.callback.onRecurringChanged();
        }
    }
}

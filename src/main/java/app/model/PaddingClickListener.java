/*
 * Dialog click handler that, for any button it is attached to, calls submitRequest on the
 * recurring-payment activity given at construction, ignoring the dialog and which button fired.
 */
package app.model;

import android.content.DialogInterface;

public final class PaddingClickListener implements DialogInterface.OnClickListener {
    private RecurringPaymentActivity recurringActivity;

    public PaddingClickListener(RecurringPaymentActivity activity) {
        this.recurringActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.recurringActivity.submitRequest();
    }
}

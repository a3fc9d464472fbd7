/*
 * Submits a payment request. It reads the account reference and account number from the account
 * spinner's cursor row at the selected position, then passes them to the activity together with
 * the amount and the description.
 */
package app.model;

import android.view.View;
import java.math.BigDecimal;

public final class TransactionClickListener implements View.OnClickListener {

    private PaymentRequestFragment2 fragment;

    public TransactionClickListener(PaymentRequestFragment2 paymentRequestFragment2) {
        this.fragment = paymentRequestFragment2;
    }

    public final void onClick(View view) {
        PaymentRequestFragment2 fragment = this.fragment;
        // The clicked view is disabled before submitting so that further taps do nothing; nothing
        // in this listener enables it again.
        view.setEnabled(false);
        AccountSpinner accountSpinner = fragment.accountSpinner;
        CursorHolder row = new CursorHolder(accountSpinner.adapter.getCursor());
        int selectedItemPosition = accountSpinner.getSelectedItemPosition();
        // The adapter's cursor is moved to the spinner's selected position so that the column
        // reads below come from the chosen account.
        row.cursor.moveToPosition(selectedItemPosition);
        int accountRef = row.cursor.getInt(row.cursor.getColumnIndex("accountRef"));
        String string = row.cursor.getString(row.cursor.getColumnIndex("accountNumber"));
        // When the Keep box is checked, null is sent in place of the entered amount.
        BigDecimal amount = fragment.chooseAmountRow.Keep.isChecked() ? null : fragment.amountInput.getAmount();
        fragment.activity.onRequestSubmitted(accountRef, string, amount, fragment.descriptionInput.getValue());
    }
}

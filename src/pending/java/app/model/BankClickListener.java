package app.model;

import android.view.View;

/**
 * A bank row of the PSD2 bank list: hands the bank to the adapter's listener.
 */
public final class BankClickListener implements View.OnClickListener {
    private BankCursorAdapter adapter;
    private StringRecord bank;

    public BankClickListener(BankCursorAdapter adapter, StringRecord bank) {
        this.adapter = adapter;
        this.bank = bank;
    }

    @Override
    public final void onClick(View view) {
        BankCursorAdapter.BankListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onBankClick(this.bank);
        }
    }
}

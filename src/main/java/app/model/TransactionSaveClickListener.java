/*
 * Saves a TRANSACTIONACCOUNT alert from the presenter's transaction form. It reads the account and
 * address spinners and the entered text, cleans that text, and sends it with zero amounts. In edit
 * mode it updates the alert identified by initialValue through saveBalance; otherwise it creates
 * one through saveTransaction.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import java.math.BigDecimal;
import java.text.Normalizer;
import nl.snsbank.snsbankieren.R;

public final class TransactionSaveClickListener implements OnClickListener {
    private AccountTabsPresenter presenter;

    @Override
    public final void onClick(View view) {
        AccountTabsPresenter accountTabsPresenter = this.presenter;
        int accountIndex = AccountTabsPresenter.getSelectedAccountRef(accountTabsPresenter.transactionAccountSpinner);
        String label = AccountTabsPresenter.getSelectedAddressId(accountTabsPresenter.transactionAddressSpinner);
        AddressType addressType = AccountTabsPresenter.getSelectedAddressType(accountTabsPresenter.transactionAddressSpinner);
        String text = accountTabsPresenter.transactionAccountEditText.getText().toString();
        // The toString value of PLAIN_TEXT is used below as a regular expression, not as literal
        // text.
        TextPatterns.Kind activity = TextPatterns.Kind.PLAIN_TEXT;
        // Strips diacritics, then removes whatever the plain-text pattern matches.
        String str = text != null
                ? Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replaceAll(activity.toString(), "") : text;
        if (accountTabsPresenter.isEditMode()) {
            // Both amounts are BigDecimal.ZERO, and the cleaned text goes in the last slot, where
            // BalanceSaveClickListener passes an empty string.
            accountTabsPresenter.listener.saveBalance(accountTabsPresenter.initialValue, AccountGroupType.TRANSACTIONACCOUNT, accountIndex, label, addressType, BigDecimal.ZERO, BigDecimal.ZERO, str);
            return;
        }
        // The save button is taken from transactionView and cast to Button; a view of another type
        // throws ClassCastException.
        View findViewById = accountTabsPresenter.transactionView.findViewById(R.id.view_alert_transaction_save);
        accountTabsPresenter.listener.saveTransaction((Button) findViewById, AccountGroupType.TRANSACTIONACCOUNT, accountIndex, label, addressType, BigDecimal.ZERO, BigDecimal.ZERO, str);
    }

    public TransactionSaveClickListener(AccountTabsPresenter accountTabsPresenter) {
        this.presenter = accountTabsPresenter;
    }
}

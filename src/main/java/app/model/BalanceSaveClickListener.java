/*
 * Saves a LOWBALANCE alert from the presenter's balance form. Each click reads the account and
 * address spinners and two parsed amounts. In edit mode it updates the alert identified by
 * initialValue through saveBalance; otherwise it creates one through saveTransaction, passing the
 * balance save button.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import java.math.BigDecimal;
import nl.snsbank.snsbankieren.R;

public final class BalanceSaveClickListener implements OnClickListener {
    private AccountTabsPresenter presenter;

    @Override
    public final void onClick(View view) {
        AccountTabsPresenter accountTabsPresenter = this.presenter;
        int accountIndex = AccountTabsPresenter.getSelectedAccountRef(accountTabsPresenter.balanceAccountSpinner);
        String label = AccountTabsPresenter.getSelectedAddressId(accountTabsPresenter.balanceAddressSpinner);
        AddressType addressType = AccountTabsPresenter.getSelectedAddressType(accountTabsPresenter.balanceAddressSpinner);
        // parseAmount is called with false and then true, and the two results stay in that order
        // as the sixth and seventh save arguments.
        BigDecimal amount = accountTabsPresenter.parseAmount(false);
        BigDecimal alternateAmount = accountTabsPresenter.parseAmount(true);
        // The early return makes sure that exactly one of the two save calls runs per click.
        if (accountTabsPresenter.isEditMode()) {
            // The text argument is always empty here; TransactionSaveClickListener passes its
            // cleaned text in this slot.
            accountTabsPresenter.listener.saveBalance(accountTabsPresenter.initialValue, AccountGroupType.LOWBALANCE, accountIndex, label, addressType, amount, alternateAmount, "");
            return;
        }
        View findViewById = accountTabsPresenter.balanceView.findViewById(R.id.view_alert_balance_save);
        // The view found in balanceView is cast to Button, so a view of another type throws
        // ClassCastException.
        accountTabsPresenter.listener.saveTransaction((Button) findViewById, AccountGroupType.LOWBALANCE, accountIndex, label, addressType, amount, alternateAmount, "");
    }

    public BalanceSaveClickListener(AccountTabsPresenter accountTabsPresenter) {
        this.presenter = accountTabsPresenter;
    }
}

/*
 * Builds a dialog whose arguments carry a previous account number and a debit account reference,
 * and turns those arguments back into an AccountPickerFragment; two further methods show an
 * address book item editor, blank or prefilled.
 */
package app.model;

import android.os.Bundle;
import java.util.Calendar;

public final class DebitAccountDialog extends BaseDialogFragment {
    public static BaseDialogFragment newInstance(String previousSelectedAccountNumber, int debitAccountRef) {
        DebitAccountDialog frag = new DebitAccountDialog();

        Bundle args = new Bundle();
        // setChecked reads these same keys back, so a renamed key there yields null for the
        // account number or 0 for the reference.
        args.putString("EXTRA_PREVIOUS_SELECTED_ACCOUNT_NUMBER",
                previousSelectedAccountNumber);
        args.putInt("EXTRA_DEBIT_ACCOUNT_REF", debitAccountRef);
        frag.setCheckable(args);

        return frag;
    }

    @Override
    public final BaseFragment setChecked(Bundle args) {
        return AccountPickerFragment
                .newInstance(args.getString("EXTRA_PREVIOUS_SELECTED_ACCOUNT_NUMBER"),
                        args.getInt("EXTRA_DEBIT_ACCOUNT_REF"));
    }

    public final void setAdapter() {
        super.showFragment(EditAddressBookItemFragment.newInstance());
    }

    /**
     * Forwards all five values unchanged to the editor's factory.
     */
    public final void showItemEditor(String description, String fundingDestination, String addressName,
                                int selectedAccountIndex, Calendar calendar) {
        super.showFragment(EditAddressBookItemFragment.newInstance(description, fundingDestination, addressName,
                selectedAccountIndex, calendar));
    }
}

/*
 * Copies the DescriptionRow's IBAN text into AccountAiFragment.accountAi on each change. Clearing
 * the field leaves accountAi unchanged.
 */
package app.model;

final class AccountAiValueListener implements FormField.ValueListener {
    private AccountAiFragment fragment;

    AccountAiValueListener(AccountAiFragment accountAiFragment) {
        this.fragment = accountAiFragment;
    }

    @Override
    public final void onValueChanged(Object object) {
        object = (DescriptionRow)object;
        // The length check reads the fragment's row, while the stored value comes from the row
        // passed in. For example, "NL" stores "" and "NL9" stores "NL9".
        AccountAiFragment accountAiFragment = this.fragment;
        // Input shorter than three characters counts as no account
        accountAiFragment.accountAi = AccountAiFragment.getAccountAiFragment(this.fragment).getIban().length() < 3 ? "" : ((DescriptionRow)object).getIban();
    }

    @Override
    public final void onValueCleared(Object object) {
        object = (DescriptionRow)object;
    }
}

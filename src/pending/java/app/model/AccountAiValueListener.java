package app.model;

/**
 * Copies the child's IBAN into the fragment's accountAi; writeValue leaves the field untouched.
 */
final class AccountAiValueListener implements ValidatedField.ValueListener {
    private AccountAiFragment fragment;

    AccountAiValueListener(AccountAiFragment accountAiFragment) {
        this.fragment = accountAiFragment;
    }

    @Override
    public final void readValue(Object object) {
        object = (DutchIbanFragment)object;
        AccountAiFragment accountAiFragment = this.fragment;
        // Input shorter than three characters counts as no account
        accountAiFragment.accountAi = AccountAiFragment.getAccountAiFragment(this.fragment).getIban().length() < 3 ? "" : ((DutchIbanFragment)object).getIban();
    }

    @Override
    public final void writeValue(Object object) {
        object = (DutchIbanFragment)object;
    }
}

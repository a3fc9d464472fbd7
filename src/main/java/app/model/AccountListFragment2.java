package app.model;

/**
 * Screen with the list of the user's accounts, opened from the settings hub.
 */
public final class AccountListFragment2 extends BaseFragment {

    public static BaseFragment newInstance() {
        return new AccountListFragment2();
    }
}

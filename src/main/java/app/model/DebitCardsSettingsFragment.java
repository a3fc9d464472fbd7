package app.model;

/**
 * Settings screen of the user's debit cards, opened from the settings hub.
 */
public final class DebitCardsSettingsFragment extends BaseFragment {

    public static BaseFragment newInstance() {
        return new DebitCardsSettingsFragment();
    }
}

package app.model;

/**
 * Settings screen of the insights, opened from the settings hub.
 */
public final class InsightSettingsFragment extends BaseFragment {

    public static BaseFragment newInstance() {
        return new InsightSettingsFragment();
    }
}

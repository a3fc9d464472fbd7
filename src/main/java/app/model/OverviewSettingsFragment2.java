package app.model;

/**
 * Settings screen of the insight overview, opened from the settings hub.
 */
public final class OverviewSettingsFragment2 extends BaseFragment {

    public static BaseFragment newInstance() {
        return new OverviewSettingsFragment2();
    }
}

package app.model;

/**
 * Settings screen of the mobile app, added beside the settings overview in two-pane layouts.
 */
public final class MobileAppSettingsFragment extends BaseFragment {

    public static BaseFragment newInstance() {
        return new MobileAppSettingsFragment();
    }
}

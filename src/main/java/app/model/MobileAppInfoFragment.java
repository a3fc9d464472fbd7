package app.model;

/**
 * Settings screen that explains the mobile app settings, shown in one-pane layouts.
 */
public final class MobileAppInfoFragment extends BaseFragment {

    public static BaseFragment newInstance() {
        return new MobileAppInfoFragment();
    }
}

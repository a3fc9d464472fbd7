package app.model;

/**
 * Settings screen with the manuals of the app, opened from the settings hub.
 */
public final class ManualsFragment extends BaseFragment {

    public static BaseFragment newInstance() {
        return new ManualsFragment();
    }
}

package app.model;

/**
 * Settings screen of the support options, opened from the settings hub. Callback is what the
 * settings screens ask of the activity that places them (one or two panes).
 */
public final class SupportSettingsFragment extends BaseFragment {

    public interface Callback {
        void showItem(BaseFragment fragment);

        void addItem(BaseFragment fragment, String tag);

        void replaceItem(BaseFragment fragment, String tag);

        void showFragment(BaseDialogFragment fragment);

        void showFragment(BaseDialogFragment fragment, String tag);

        void showFragment(BaseDialogFragment fragment, int containerId, String tag);

        int[] getLayoutWeights();

        NavSection getCurrentTabId();
    }

    public static BaseFragment newInstance() {
        return new SupportSettingsFragment();
    }
}

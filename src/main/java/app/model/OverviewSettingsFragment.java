package app.model;

import android.content.Context;

/**
 * Settings screen of the overview, opened from the settings hub. Its rows report their clicks to
 * the listener, the host when it implements Listener.
 */
public final class OverviewSettingsFragment extends BaseFragment {
    Listener listener;

    public interface Application {
        void showOverviewSettings();
    }

    public interface Listener {
        void onOffClicked(boolean on);

        void onReadOnlyClicked(boolean readOnly);

        void onTextAppearanceClicked(boolean on);

        void onSupportAllCapsClicked();
    }

    public static BaseFragment newInstance() {
        return new OverviewSettingsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }
}

package app.model;

/**
 * Base for signing screens. It has no action type, help text or text overrides, uses a fixed title
 * resource, ignores events and disallows retry.
 */
public class BaseSigningFragment extends SigningActivity {
    private BaseSigningFragment.LogoSetter logoSetter;

    public interface LogoSetter {
        void applyLogo();
    }

    @Override
    protected final ActionType getActionType() {
        return ActionType.UNSUPPORTED;
    }

    @Override
    protected final java.lang.String getHelpText() {
        return null;
    }

    @Override
    public final int getTitleResId() {
        return 2131888165;
    }

    @Override
    protected final java.lang.String getTitleText() {
        return null;
    }

    @Override
    protected final java.lang.String getSubtitleText() {
        return null;
    }

    @Override
    protected final java.lang.String getPromptText() {
        return null;
    }

    @Override
    protected final void onEvent(ActionEvent actionEvent) {
    }

    @Override
    protected final void onEvent(ActionEvent actionEvent, Callback callback) {
    }

    @Override
    protected final void updateLogo() {
        // logoSetter is only set between onAttach and onDetach; calling this outside that window
        // throws a NullPointerException.
        logoSetter.applyLogo();
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // The host context must implement LogoSetter; otherwise attaching throws a
        // ClassCastException.
        logoSetter = (BaseSigningFragment.LogoSetter) context;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so the host is not referenced once detached.
        logoSetter = null;
        super.onDetach();
    }

    @Override
    protected final boolean allowsRetry() {
        return false;
    }
}

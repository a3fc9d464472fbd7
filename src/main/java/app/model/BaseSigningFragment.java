/*
 * A signing screen that does real work only on a signing result, when it asks the host activity to
 * apply its logo. The host is captured as a LogoSetter in onAttach and dropped in onDetach. Every
 * action-name hook returns null and both signing hooks do nothing.
 */
package app.model;

/**
 * Base for signing screens. It has no action type and no broadcast actions of its own, uses a fixed
 * title resource, ignores events and needs no log-in.
 */
public class BaseSigningFragment extends SigningActivity {
    private BaseSigningFragment.LogoSetter logoSetter;

    public interface LogoSetter {
        void applyLogo();
    }

    @Override
    public final ActionType getActionType() {
        return ActionType.UNSUPPORTED;
    }

    @Override
    protected final java.lang.String signingErrorAction() {
        return null;
    }

    @Override
    public final int getTitleResId() {
        return 2131888165;
    }

    @Override
    protected final java.lang.String signingAction() {
        return null;
    }

    @Override
    protected final java.lang.String resultErrorAction() {
        return null;
    }

    @Override
    protected final java.lang.String resultAction() {
        return null;
    }

    @Override
    protected final void startNewSigning(ToolbarCallbacks session) {
    }

    @Override
    protected final void submitNewSigning(ToolbarCallbacks session, AccountKey data) {
    }

    @Override
    protected final void onSigningResult() {
        // Relies on being called between onAttach and onDetach, because logoSetter is null outside
        // that window.
        logoSetter.applyLogo();
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement LogoSetter, so every
        // host of this fragment must implement it.
        logoSetter = (BaseSigningFragment.LogoSetter) context;
    }

    @Override
    public void onDetach() {
        logoSetter = null;
        super.onDetach();
    }

    @Override
    protected final boolean requiresLogin() {
        return false;
    }
}

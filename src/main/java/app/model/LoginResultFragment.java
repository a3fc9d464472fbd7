/*
 * Sets up a login-type signing step with a fixed theme, title and summary, no login requirement,
 * the option disabled and no action strings. The start and submit hooks do nothing. A call to
 * onSigningResult is passed on to the host context's ActionListener as onMenuAction.
 */
package app.model;

import android.content.Context;

/**
 * Login result screen that needs no log-in, offers no option and returns null for every optional text.
 */
public class LoginResultFragment extends SigningActivity {

    private ActionListener listener;

    public interface ActionListener {
        void onMenuAction();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when attached to a context that does not implement
        // ActionListener.
        listener = (ActionListener) context;
    }

    @Override
    public void onDetach() {
        // Cleared before the base detach so the context is not held afterwards.
        listener = null;
        super.onDetach();
    }

    @Override
    public final ActionType getActionType() {
        return ActionType.LOGIN;
    }

    @Override
    public final int getThemeResId() {
        return 2131887971;
    }

    @Override
    public final int getTitleResId() {
        return 2131886730;
    }

    @Override
    protected final String signingErrorAction() {
        return null;
    }

    @Override
    protected final String signingAction() {
        return null;
    }

    @Override
    protected final String resultErrorAction() {
        return null;
    }

    @Override
    public final SigningActivity.Summary summary() {
        return new SigningActivity.Summary(2131886729);
    }

    @Override
    protected final boolean requiresLogin() {
        return false;
    }

    @Override
    public final boolean isOptionEnabled() {
        return false;
    }

    @Override
    protected final String resultAction() {
        return null;
    }

    @Override
    protected final void startNewSigning(ToolbarCallbacks toolbar) {
    }

    @Override
    protected final void submitNewSigning(ToolbarCallbacks toolbar, AccountKey containerName) {
    }

    @Override
    protected final void onSigningResult() {
        // Needs the fragment to be attached, because listener is null before onAttach and after
        // onDetach.
        listener.onMenuAction();
    }
}

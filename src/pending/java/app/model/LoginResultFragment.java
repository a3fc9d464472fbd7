package app.model;

import android.content.Context;

/**
 * Login result screen that hides the toolbar and footer and returns null for every optional text.
 */
public class LoginResultFragment extends SigningActivity {

    private ActionListener listener;

    public interface ActionListener {
        void onMenuAction();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ActionListener, or this cast throws ClassCastException
        // on attach.
        listener = (ActionListener) context;
    }

    @Override
    public void onDetach() {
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
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final String getHintText() {
        return null;
    }

    @Override
    public final String getSecondaryText() {
        return null;
    }

    @Override
    public final SigningActivity.ButtonConfig getActionBarConfig() {
        return new SigningActivity.ButtonConfig(2131886729);
    }

    @Override
    public final boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public final boolean shouldShowFooter() {
        return false;
    }

    @Override
    public final String getFooterText() {
        return null;
    }

    /**
     * Left empty because shouldShowToolbar returns false.
     */
    @Override
    public final void onToolbarCallbacks(ToolbarCallbacks toolbar) {
    }

    @Override
    public final void onToolbarCallbacks(ToolbarCallbacks toolbar, AccountKey containerName) {
    }

    @Override
    public final void onPrimaryAction() {
        // Valid only between onAttach and onDetach, while listener is set.
        listener.onMenuAction();
    }
}

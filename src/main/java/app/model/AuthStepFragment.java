package app.model;

import android.content.Context;

/**
 * Signing step for deleting a virtual card; AuthActivityBase lists it between the create-card
 * step and the payment step, in ActionType order. It tells its host when the signing starts and
 * stops and when back is pressed.
 */
public class AuthStepFragment extends SigningActivity {
    private Listener listener;

    public interface Listener {
        void onStarted();

        void onStopped();

        void onBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (Listener) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public boolean onBackPressed() {
        listener.onBack();
        return super.onBackPressed();
    }

    @Override
    public final ActionType getActionType() {
        return ActionType.DELETE_VIRTUAL_CARD;
    }

    @Override
    protected final void startNewSigning(ToolbarCallbacks session) {
        listener.onStarted();
    }

    @Override
    protected final void submitNewSigning(ToolbarCallbacks session, AccountKey data) {}

    @Override
    protected final void onSigningResult() {
        listener.onStopped();
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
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
    protected final String resultAction() {
        return null;
    }
}

/*
 * Forwards PIN entry and activity actions to the attached context through Callback, and
 * tab-selection and hover events through OptionalListener. OptionalListener is wired up only if
 * expectsOptionalListener() returns true at attach time. Each handler runs the superclass version
 * first and then notifies the listener. The final overrides keep subclasses from skipping the
 * forwarding.
 */
package app.model;

import android.content.Context;

public abstract class CallbackFragment extends PinEntryFragment {
    private Callback callback;
    private CallbackFragment.OptionalListener optionalCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement Callback, or this cast throws ClassCastException during
        // attach.
        this.callback = (Callback) context;
        if (this.expectsOptionalListener()) {
            this.optionalCallback = (OptionalListener) context;
        }

    }

    @Override
    protected final void handleTabSelected() {
        super.handleTabSelected();
        OptionalListener listener = this.optionalCallback;
        // Null when expectsOptionalListener was false at attach, so the event is silently dropped.
        if (listener != null) {
            listener.onTabSelected();
        }

    }

    @Override
    protected final void handleHoverStarted() {
        super.handleHoverStarted();
        OptionalListener listener = this.optionalCallback;
        if (listener != null) {
            listener.onHoverStarted();
        }

    }

    @Override
    public final void onActivityAction(ActivityFlow.Action action) {
        super.onActivityAction(action);
        this.callback.onActivityCallback(action);
    }

    @Override
    protected final void onPinEntered(char[] pin) {
        super.onPinEntered(pin);
        this.callback.onCharsEntered(pin);
    }

    public interface OptionalListener {
        void onHoverStarted();

        void onTabSelected();
    }

    public interface Callback {
        void onActivityCallback(ActivityFlow.Action action);

        void onCharsEntered(char[] pin);
    }
}

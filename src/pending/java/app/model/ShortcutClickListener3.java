/*
 * Marketing event listener that ignores the event it receives and calls onShortcutEvent on the
 * RegistrationActivity2 it holds.
 */
package app.model;

/**
 * @see RegistrationActivity2
 */

public final class ShortcutClickListener3 implements MarketingApplication.EventListener {

    private RegistrationActivity2 registrationActivity;

    @Override
    public final void onEvent(final ToolbarCallbacks event) {
        registrationActivity.onShortcutEvent();
    }

    public ShortcutClickListener3(final RegistrationActivity2 act) {
        registrationActivity = act;
    }
}

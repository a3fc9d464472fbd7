/*
 * Dialog host for the PIN-change flow. It starts with ChangePinFragment, moves on to a
 * PinCodeFragment for the new PIN, and then pushes a confirm step that carries the first entry.
 */
package app.model;

import android.os.Bundle;

public final class ChangePinIntroFragment extends BaseDialogFragment {

    public static ChangePinIntroFragment newInstance() {
        return new ChangePinIntroFragment();
    }

    @Override
    public final BaseFragment createInitialFragment(Bundle bundle) {
        return ChangePinFragment.newInstance();
    }

    public final void trackScreen(ActivityCallbacks.Screen screen) {
        ChatSettings accountData = getSession().getSettings();
        // Looks up the account type for the current alias and logs the screen together with this
        // dialog's event source.
        logEvent(ActivityCallbacks.createEvent(screen, accountData.getAccountType(accountData.getAlias(false)), getEventSource()));
    }

    public final void navigateToPinCode(String finalAccountKey) {
        // Null chosen PIN makes the PinCodeFragment act as the new-PIN step.
        showFragment(PinCodeFragment.newInstance(null), finalAccountKey);
    }

    public final void showPinCode(char[] currentPinCode) {
        // Passing the first entry makes the pushed fragment act as the confirm step.
        pushFragment(PinCodeFragment.newInstance(currentPinCode));
    }
}

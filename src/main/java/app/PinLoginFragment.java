package app;

import app.model.AccountData;
import nl.snsbank.snsbankieren.R;

/**
 * The PIN login a known user meets on the overview while no session is active: the registered
 * users to pick from, the PIN pad and, where it is set up, the fingerprint.
 */
public final class PinLoginFragment extends Controller {

    @Override
    protected int getTitleText() {
        return R.string.login_pin_title;
    }

    @Override
    protected int getInstructionText() {
        return R.string.login_pin_instruction;
    }

    @Override
    protected int getInvalidPinText() {
        return R.string.login_pin_invalid;
    }

    @Override
    protected boolean showsUserSelection() {
        return true;
    }

    @Override
    protected boolean supportsFingerprint() {
        return true;
    }

    /** Fingerprint login is on when the server allows it and the user's fingerprint key still stands. */
    @Override
    public boolean isFingerprintEnabled(AccountData account) {
        LoginMethods methods = account.loginMethods;
        return methods != null && methods.contains(LoginMethod.VINGERAFDRUK) && account.fingerprintKey != null
                && KeyValidator.isValid(account.fingerprintKey);
    }

    /** The session takes the PIN as its secret and connects; the screen waits for its broadcast. */
    @Override
    protected void onPinEntered(char[] pin) {
        activity.runWithEvent(session -> {
            session.getChatSettings().setSecret(pin);
            session.connect();
        });
    }

    /** The login's user list is not editable (isUserListEditable), so no row offers removal. */
    @Override
    public void onRemove(int position) {
    }
}

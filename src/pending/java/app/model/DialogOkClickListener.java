/*
 * Handles the confirm button of a username dialog. It hides the keyboard, reads and trims the
 * entered text, and substitutes a default from the resources when the text is empty. It then
 * compares the result with the expected value: a match calls the listener with both values, and a
 * mismatch dispatches the fragment's mismatch event.
 */
package app.model;

import android.content.DialogInterface;
import android.text.TextUtils;

public final class DialogOkClickListener implements DialogInterface.OnClickListener {
    private UsernameDialogFragment fragment;

    public DialogOkClickListener(UsernameDialogFragment usernameDialogFragment) {
        this.fragment = usernameDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UsernameDialogFragment usernameDialogFragment = this.fragment;
        InputHelper.hideKeyboard(usernameDialogFragment.getHostContext(), usernameDialogFragment.input);
        // The text is trimmed, so an entry of only spaces counts as empty and gets the default.
        String trim = usernameDialogFragment.input.getText().toString().trim();
        usernameDialogFragment.enteredValue = trim;
        // An empty entry falls back to a default text from the resources.
        if (TextUtils.isEmpty(trim)) {
            usernameDialogFragment.enteredValue = usernameDialogFragment.getString(2131887482).trim();
        }
        String str = usernameDialogFragment.enteredValue;
        if (str == null) {
            return;
        }
        // If no expected value is set, every entry counts as a mismatch. The comparison is exact,
        // so letter case matters.
        if (usernameDialogFragment.expectedValue == null || !usernameDialogFragment.expectedValue.equals(str)) {
            usernameDialogFragment.host.getDispatcher().dispatch(usernameDialogFragment.mismatchEvent);
        } else {
            usernameDialogFragment.listener.onConfirmed(usernameDialogFragment.expectedValue, usernameDialogFragment.enteredValue);
        }
    }
}

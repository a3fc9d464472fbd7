/*
 * Dialog button handler that hides the keyboard for the UsernameDialogFragment's input view, then
 * passes the fragment's username field to its listener's onConfirm, whichever button index
 * arrives.
 */
package app.model;

import android.content.DialogInterface;

public final class UsernameConfirmClickListener implements DialogInterface.OnClickListener {
    private UsernameDialogFragment dialog;

    public UsernameConfirmClickListener(UsernameDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UsernameDialogFragment fragment = this.dialog;
        String username = fragment.username;
        InputHelper.hideKeyboard(fragment.getHostActivity(), fragment.inputView);
        fragment.listener.onConfirm(fragment.username);
    }
}
